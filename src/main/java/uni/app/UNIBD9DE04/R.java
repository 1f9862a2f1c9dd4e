package uni.app.UNIBD9DE04;

public final class R {
    private R() {
    }

    public static final class color {
        public static int moku_primary_color = 2131034299;

        private color() {
        }
    }

    public static final class drawable {
        public static int icon = 2131165391;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int dcloud_permission_read_phone_state_message = 2131689734;
        public static int dcloud_permission_write_external_storage_message = 2131689735;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131755210;
        public static int DCloudTranslucentTheme = 2131755213;

        private style() {
        }
    }
}
