package com.ralnorix.recyclerviewhelper;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int layoutManager = 2130969404;
        public static final int reverseLayout = 2130969808;
        public static final int spanCount = 2130969913;
        public static final int stackFromEnd = 2130969993;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165436;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165437;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165438;
        public static final int loading_view_height = 2131165451;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int divider = 2131231015;

        private drawable() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362777;
        public static final int loading_view = 2131363044;
        public static final int loading_view_end = 2131363045;
        public static final int loading_view_error = 2131363046;
        public static final int loading_view_show = 2131363047;
        public static final int swipe_layout = 2131363784;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_loading_view = 2131558946;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886142;
        public static final int load_failed = 2131886392;
        public static final int loaded = 2131886393;
        public static final int loading = 2131886394;
        public static final int nothing_more = 2131886576;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969404, 2130969808, 2130969913, 2130969993};

        private styleable() {
        }
    }
}
