package com.drabetro.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099690;
        public static final int color_f5f5f5 = 2131099760;
        public static final int purple_200 = 2131099982;
        public static final int purple_500 = 2131099983;
        public static final int purple_700 = 2131099984;
        public static final int teal_200 = 2131100025;
        public static final int teal_700 = 2131100026;
        public static final int white = 2131100077;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131230877;

        private drawable() {
        }
    }

    public static final class id {
        public static final int popuplayout = 2131362616;

        private id() {
        }
    }

    public static final class layout {
        public static final int popupwindow = 2131558748;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689579;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int extra_large = 2131886354;
        public static final int king_size = 2131886434;
        public static final int large = 2131886436;
        public static final int small = 2131886782;
        public static final int standard = 2131886986;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CloudBlobClient = 2131952053;

        private style() {
        }
    }
}
