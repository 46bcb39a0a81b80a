#!/usr/bin/env python3
"""Resource step of the Maven build (phase generate-sources), for Debian's aapt 1 and no Android SDK.

Usage: python3 scripts/resources.py <local maven repo> <android-all version> <framework-res.apk>
- unpacks the .aar dependencies (target/aar-files) and puts their classes into target/classes;
- stages res/ folders for aapt 1 (navigation graphs compiled as xml, aapt2-only syntax rewritten);
- adds a small "android" package with the SDK 35 framework ids that the API 29 framework-res.apk lacks;
- runs aapt: target/aapt/resources.ap_ (loaded by Robolectric) and R.txt;
- writes the R classes: the app's, one per aar package (its own symbols), one per other package the code names;
- copies src/main/java without the pom's <excludes> into target/main-src, the compilers' source root.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'com.zentavex.fxvideoeditor'
# Packages whose R the code names and that are no aar of the build: each gets the app's symbols.
EXTRA = ['com.github.lanvotor', 'com.github.zaltetor.admost', 'com.fenrevio.photomovie', 'com.leo', 'com.utils',
         'com.cyrilix', 'admost.sdk', 'androidx.preference.ktx', 'androidx.navigation.ui']
repo, android_all, framework = sys.argv[1:4]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write('\n'.join(l for l in (r.stdout + r.stderr).splitlines() if 'entry count inconsistent' not in l))
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def fresh(d):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    return d


def unpack_aars():
    """target/aars/<name>/ per aar; classes.jar and libs/*.jar unzipped into target/classes."""
    out, classes = os.path.join(T, 'aars'), os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    src = os.path.join(T, 'aar-files')
    names = sorted(f[:-4] for f in os.listdir(src) if f.endswith('.aar'))
    stamp = os.path.join(out, '.stamp')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names) and os.path.exists(os.path.join(classes, 'androidx')):
        return names
    fresh(out)
    for n in names:
        d = os.path.join(out, n)
        zipfile.ZipFile(os.path.join(src, n + '.aar')).extractall(d)
        jars = [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs'))
                                                   if j.endswith('.jar')] if os.path.isdir(os.path.join(d, 'libs')) else [os.path.join(d, 'classes.jar')]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    z.extractall(classes, [m for m in z.namelist() if not m.startswith('META-INF/')])
    open(stamp, 'w').write('\n'.join(names))
    return names


AAPT2_FIXES = [
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'(<attr name="android:[^"]+")\s+format="[^"]*"'), r'\1'),
    (re.compile(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")'), r'\1\2'),
    (re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>'), r'<item type="dimen" name="\1">\2</item>'),
    (re.compile(r'"@id/'), '"@+id/'),
    (re.compile(r'@navigation/'), '@xml/'),
]


def stage(res, dest):
    """Copy a res/ folder for aapt 1: navigation -> xml, aapt2 syntax rewritten, macros inlined."""
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        if root == res:
            continue
        target = os.path.join(dest, re.sub(r'^navigation', 'xml', folder))
        os.makedirs(target, exist_ok=True)
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith('.xml'):
                shutil.copy(p, os.path.join(target, f))
                continue
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            for rx, rep in AAPT2_FIXES:
                s = rx.sub(rep, s)
            open(os.path.join(target, f), 'w', encoding='utf-8').write(s)


def framework_extra(aapt):
    """An "android" package (id 0x01) holding the SDK 35 framework symbols missing from the API 29 apk,
    at their real ids (read off android-all's android.R classes), so newer libraries' resources compile."""
    apk = os.path.join(T, 'aapt', 'android-extra.apk')
    if os.path.exists(apk):
        return apk
    jar = os.path.join(repo, 'org/robolectric/android-all', android_all, f'android-all-{android_all}.jar')
    have = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)', run([aapt, 'dump', 'resources', framework])):
        have.add((m.group(1), m.group(2)))
    d = fresh(os.path.join(T, 'aapt', 'android-extra'))
    os.makedirs(os.path.join(d, 'res', 'values'))
    decl, pub = [], []
    types = {'attr': '<attr name="{}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
             'color': '<color name="{}">#ff000000</color>', 'string': '<string name="{}">x</string>',
             'id': '<item type="id" name="{}"/>', 'bool': '<bool name="{}">false</bool>',
             'dimen': '<dimen name="{}">0dp</dimen>', 'integer': '<integer name="{}">0</integer>',
             'drawable': '<drawable name="{}">#00000000</drawable>', 'array': '<array name="{}"/>'}
    for t, fmt in types.items():
        out = run(['javap', '-cp', jar, '-constants', f'android.R${t}'])
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            name = m.group(1)
            if (t, name) in have:
                continue
            decl.append(fmt.format(name))
            pub.append(f'<public type="{t}" name="{name}" id="0x{int(m.group(2)) & 0xffffffff:08x}"/>')
    cmd = [aapt, 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
           '-I', framework, '-F', apk]
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    for _ in range(5):  # a few names the dump does not list are defined after all: drop them and retry
        open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write('<resources>\n' + '\n'.join(decl) + '\n</resources>\n')
        open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
        r = subprocess.run(cmd, capture_output=True, text=True)
        dup = set(re.findall(r'"(\w+)" has already been defined', r.stderr))
        if not r.returncode or not dup:
            break
        decl = [x for x in decl if re.search(r'name="(\w+)"', x).group(1) not in dup]
        pub = [x for x in pub if re.search(r'name="(\w+)"', x).group(1) not in dup]
    if r.returncode:
        sys.exit(r.stderr)
    return apk


def parse_rtxt(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    rows = []
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            rows.append((p[0], p[1], p[2], p[3].strip()))
    return rows


def write_r(pkg, rows, navigation):
    by = {}
    for kind, t, name, value in rows:
        by.setdefault(t, []).append(f'    public static final {kind} {name} = {value};')
    if navigation:
        by['navigation'] = [f'    public static final int {n} = {v};' for n, v in navigation]
    body = ''.join(f'  public static final class {t} {{\n' + '\n'.join(v) + '\n  }\n' for t, v in sorted(by.items()))
    d = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(f'/* Generated by scripts/resources.py from aapt\'s R.txt. */\npackage {pkg};\n\npublic final class R {{\n{body}}}\n')


def kotlin_sources():
    excludes = re.findall(r'<exclude>([^<]+)</exclude>', open(os.path.join(ROOT, 'pom.xml')).read())
    rx = [re.compile('^' + re.escape(e).replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '$') for e in excludes]
    src, dest = os.path.join(ROOT, 'src', 'main', 'java'), fresh(os.path.join(T, 'main-src'))
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if not any(r.match(rel) for r in rx):
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                shutil.copy(os.path.join(root, f), os.path.join(dest, rel))


def main():
    aapt = shutil.which('aapt') or sys.exit('aapt not found (apt-get install aapt android-framework-res)')
    names = unpack_aars()
    kotlin_sources()
    st = fresh(os.path.join(T, 'aapt', 'res'))
    stage(os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(st, 'app'))
    res_dirs, lib_pkgs = [os.path.join(st, 'app')], {}
    for n in names:
        d = os.path.join(T, 'aars', n)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
        if os.path.exists(os.path.join(d, 'R.txt')):
            lib_pkgs.setdefault(pkg, []).append(os.path.join(d, 'R.txt'))
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            stage(os.path.join(d, 'res'), os.path.join(st, n))
            res_dirs.append(os.path.join(st, n))
    extra = framework_extra(aapt)
    gen = fresh(os.path.join(T, 'aapt', 'gen'))
    cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M',
           os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', framework, '-I', extra, '-J', gen,
           '--output-text-symbols', os.path.join(T, 'aapt'), '-F', os.path.join(T, 'aapt', 'resources.ap_')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src', 'main', 'assets')):
        cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]
    run(cmd)
    rows = parse_rtxt(os.path.join(T, 'aapt', 'R.txt'))
    values = {(t, n): (k, v) for k, t, n, v in rows}
    nav_dir = os.path.join(ROOT, 'src', 'main', 'res', 'navigation')
    navigation = [(f[:-4], values[('xml', f[:-4])][1]) for f in sorted(os.listdir(nav_dir))] if os.path.isdir(nav_dir) else []
    shutil.rmtree(os.path.join(T, 'generated-sources', 'r'), ignore_errors=True)
    for pkg in [APP] + EXTRA:
        write_r(pkg, rows, navigation)
    for pkg, files in lib_pkgs.items():
        if pkg in [APP] + EXTRA:
            continue
        mine = {}
        for f in files:
            for k, t, n, _ in parse_rtxt(f):
                if (t, n) in values:
                    mine[(t, n)] = (values[(t, n)][0], t, n, values[(t, n)][1])
        write_r(pkg, list(mine.values()), [])


main()
