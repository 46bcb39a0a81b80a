/*
 * Makes the test media with the ffmpeg command line when a file is missing, stores it under
 * target/effectflow-media and serves it from a local MockWebServer. file() is the one entry point
 * for the server, the zip builder and the tests. The zip cases call file() again for their
 * entries, so asking for effect.zip first creates effect.mov and audio.mp3. probe() reads results
 * back through ffprobe, and effect() builds an Effect whose URLs point at the server.
 */
package com.zentavex.fxvideoeditor.effectflow;

import com.zentavex.fxvideoeditor.model.Effect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Test media made with Debian's ffmpeg (once per JVM), served by MockWebServer, plus ffprobe. */
final class Media {
    static final File DIR = new File("target/effectflow-media");

    static File file(String name) throws Exception {
        File f = new File(DIR, name);
        // An existing file is returned without checking its content, so deleting the folder is
        // what rebuilds the media.
        if (f.exists()) return f;
        DIR.mkdirs();
        // A name with no case creates nothing and returns a File that does not exist.
        switch (name) {
            case "clip.mp4": // 1 s landscape clip with sound: sample and recorded input
                ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x90:rate=25", "-f", "lavfi", "-i", "sine=frequency=440",
                        "-t", "1", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", f.getPath());
                break;
            case "long.mp4": // 60 s input for the cancel rule
                ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x90:rate=25", "-t", "60", "-c:v", "libx264",
                        "-preset", "ultrafast", "-pix_fmt", "yuv420p", f.getPath());
                break;
            case "effect.mov": // effect with alpha
                ffmpeg("-f", "lavfi", "-i", "color=c=yellow@0.5:size=160x90:rate=25:d=1,format=argb", "-c:v", "qtrle", f.getPath());
                break;
            case "audio.mp3":
                ffmpeg("-f", "lavfi", "-i", "sine=frequency=880", "-t", "1", "-c:a", "libmp3lame", f.getPath());
                break;
            case "effect.zip":
                zip(f, "effect.mov", "audio.mp3");
                break;
            // The second entry name steps one folder up out of wherever the archive is unpacked.
            case "evil.zip":
                zip(f, "effect.mov", "../evil.mov");
                break;
        }
        return f;
    }

    private static void zip(File out, String... entries) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out.toPath()))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                // The replace maps "../evil.mov" to "effect.mov", so every entry's bytes come from
                // a generated file.
                zip.write(Files.readAllBytes(file(entry.replace("../evil", "effect")).toPath()));
                zip.closeEntry();
            }
        }
    }

    static void ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 4];
        cmd[0] = "ffmpeg"; cmd[1] = "-v"; cmd[2] = "error"; cmd[3] = "-y";
        System.arraycopy(args, 0, cmd, 4, args.length);
        // "-y" overwrites old output without a prompt, and any nonzero exit becomes an IOException
        // that fails the test.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IOException("ffmpeg failed");
    }

    /** ffprobe's view of a file's streams and duration, e.g. "video mpeg4 720x406|audio aac|1.0". */
    static String probe(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,width,height",
                "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", f.getPath()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Draining the output before waitFor keeps ffprobe from stalling on a full pipe; error
        // text lands in the result too.
        p.getInputStream().transferTo(out);
        p.waitFor();
        return out.toString().trim().replace('\n', ' ');
    }

    /** Serves /<name> from the media files (with Content-Length). */
    static MockWebServer server() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // A request for "/clip.mp4" becomes file("clip.mp4"); a nested path such as
                    // "/fx1/clip.mp4" matches no case, so reading it throws and the answer is 404.
                    Buffer body = new Buffer().write(Files.readAllBytes(file(request.getPath().substring(1)).toPath()));
                    return new MockResponse().setBody(body);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    /**
     * base must end with a slash because names are appended to it directly; the data names refer
     * to entries inside the zip, and with audio false no audio entry is named.
     */
    static Effect effect(String id, String base, String zip, boolean audio) {
        Effect e = new Effect();
        e.setId(id);
        e.setV("1");
        e.setName("Test " + id);
        e.setDuration(1000);
        e.setPreview(base + "preview.jpg");
        e.setSample(base + "clip.mp4");
        e.setEffect(base + zip);
        Effect.Data data = new Effect.Data();
        data.setEffect("effect.mov");
        if (audio) data.setAudio("audio.mp3");
        e.setData(data);
        return e;
    }
}
