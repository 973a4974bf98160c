package androidx.recyclerview;

public final class R {
    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 0x00000001;
        public static final int RecyclerView_android_descendantFocusability = 0x00000002;
        public static final int RecyclerView_android_orientation = 0x00000000;
        /**
         * Set to {@code true} if RecyclerView should have a fast scroller to allow quick
         * scrolling.
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollEnabled
         */
        public static final int RecyclerView_fastScrollEnabled = 0x00000003;
        /**
         * Drawable to specify the horizontal thumb drawable of RecyclerView's fast scroller.
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollHorizontalThumbDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
        /**
         * Drawable to set the RecyclerView's horizontal fast scroller's track
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollHorizontalTrackDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
        /**
         * Drawable to specify the vertical thumb drawable of RecyclerView's fast scroller.
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollVerticalThumbDrawable
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
        /**
         * Drawable to set the RecyclerView's vertical fast scroller's track
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollVerticalTrackDrawable
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
        /**
         * Name of the LayoutManager to instantiate for RecyclerView.
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_layoutManager
         */
        public static final int RecyclerView_layoutManager = 0x00000008;
        /**
         * Defines if the scroll direction should be reversed.
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_reverseLayout
         */
        public static final int RecyclerView_reverseLayout = 0x00000009;
        /**
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_spanCount
         */
        public static final int RecyclerView_spanCount = 0x0000000a;
        /**
         * When set to true, layout starts from the end of the list.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_stackFromEnd
         */
        public static final int RecyclerView_stackFromEnd = 0x0000000b;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f040250,
            0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254,
            0x7f0402fe, 0x7f04048c, 0x7f0404e6, 0x7f0404f9
        };
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 0x7f0700ff;
        public static final int fastscroll_margin = 0x7f070100;
        public static final int fastscroll_minimum_range = 0x7f070101;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07012a;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07012b;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f07012c;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0a03f0;
    }

    public static final class attr {
        /**
         * Set to {@code true} if RecyclerView should have a fast scroller to allow quick
         * scrolling.
         */
        public static final int fastScrollEnabled = 0x7f040250;
        /**
         * Drawable to specify the horizontal thumb drawable of RecyclerView's fast scroller.
         */
        public static final int fastScrollHorizontalThumbDrawable = 0x7f040251;
        /**
         * Drawable to set the RecyclerView's horizontal fast scroller's track
         */
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040252;
        /**
         * Drawable to specify the vertical thumb drawable of RecyclerView's fast scroller.
         */
        public static final int fastScrollVerticalThumbDrawable = 0x7f040253;
        /**
         * Drawable to set the RecyclerView's vertical fast scroller's track
         */
        public static final int fastScrollVerticalTrackDrawable = 0x7f040254;
        /**
         * Name of the LayoutManager to instantiate for RecyclerView.
         */
        public static final int layoutManager = 0x7f0402fe;
        /**
         * Defines if the scroll direction should be reversed.
         */
        public static final int reverseLayout = 0x7f04048c;
        public static final int recyclerViewStyle = 0x7f040483;
        public static final int spanCount = 0x7f0404e6;
        /**
         * When set to true, layout starts from the end of the list.
         */
        public static final int stackFromEnd = 0x7f0404f9;
    }
}
