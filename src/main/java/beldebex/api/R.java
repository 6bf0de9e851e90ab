package beldebex.api;

public final class R {
    private R() {}

    public static final class integer {

        public static final int default_mag_port;

        public static final int start_mag_port;

        static {
            default_mag_port = 2131361802;
            start_mag_port = 2131361818;
        }

        private integer() {}
    }

    public static final class raw {

        public static final int mag_server;

        static {
            mag_server = 2131689472;
        }

        private raw() {}
    }

    public static final class string {

        public static final int debug_error = 2131755641;

        public static final int debug_error_without_code = 2131755642;

        public static final int default_mag_node;

        public static final int error_inner_15991184;

        public static final int error_inner_21 = 2131755709;

        public static final int error_inner_23;

        public static final int error_inner_24;

        public static final int error_inner_25;

        public static final int error_inner_25_outdated;

        public static final int error_inner_5;

        public static final int error_inner_6;

        public static final int error_inner_7_or_8;

        public static final int error_inner_default;

        public static final int error_mag_1250_404;

        public static final int error_mag_1250_409_02;

        public static final int error_mag_1250_409_03or10;

        public static final int error_mag_1250_409_13or80;

        public static final int error_mag_1250_default;

        public static final int error_mag_1401 = 2131755723;

        public static final int error_mag_1808 = 2131755724;

        public static final int error_mag_NNN = 2131755725;

        public static final int error_mag_NNN_try_to_update = 2131755726;

        public static final int error_ndm;

        public static final int error_ndm_7;

        public static final int start_mag_node;

        static {
            default_mag_node = 2131755644;
            error_inner_15991184 = 2131755708;
            error_inner_23 = 2131755710;
            error_inner_24 = 2131755711;
            error_inner_25 = 2131755712;
            error_inner_25_outdated = 2131755713;
            error_inner_5 = 2131755714;
            error_inner_6 = 2131755715;
            error_inner_7_or_8 = 2131755716;
            error_inner_default = 2131755717;
            error_mag_1250_404 = 2131755718;
            error_mag_1250_409_02 = 2131755719;
            error_mag_1250_409_03or10 = 2131755720;
            error_mag_1250_409_13or80 = 2131755721;
            error_mag_1250_default = 2131755722;
            error_ndm = 2131755730;
            error_ndm_7 = 2131755731;
            start_mag_node = 2131755978;
        }

        private string() {}
    }
}
