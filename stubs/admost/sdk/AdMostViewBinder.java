// Stand-in for the AdMost SDK (not served): which layout and views a native ad fills.
package admost.sdk;

public class AdMostViewBinder {
    final int layoutId;
    final int titleId;

    private AdMostViewBinder(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleId = builder.titleId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) { return this; }

        public Builder titleId(int id) { this.titleId = id; return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder textId(int id) { return this; }

        public Builder attributionId(int id) { return this; }

        public Builder mainImageId(int id) { return this; }

        public Builder backImageId(int id) { return this; }

        public Builder privacyIconId(int id) { return this; }

        public Builder isRoundedMode(boolean rounded) { return this; }

        public AdMostViewBinder build() {
            return new AdMostViewBinder(this);
        }
    }
}
