package app.photos;

public final class StartPositionRunnable implements Runnable {
    public final ImageViewerFragment fragment;

    public StartPositionRunnable(ImageViewerFragment imageViewerFragment) {
        this.fragment = imageViewerFragment;
    }

    @Override
    public final void run() {
        ImageViewerFragment.Companion companion = ImageViewerFragment.Companion;
        ImageViewerFragment imageViewerFragment = this.fragment;
        // Moves the pager to the int stored under ARG_START_POSITION in the bundle returned by
        // requireArguments().
        imageViewerFragment.getBinding().viewPager.setCurrentItem(imageViewerFragment.requireArguments().getInt("ARG_START_POSITION"));
    }
}
