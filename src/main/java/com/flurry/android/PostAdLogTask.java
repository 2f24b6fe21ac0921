/*
 * A SafeRunnable that has the ad controller post to the /postAdLog.do path.
 */
package com.flurry.android;

final class PostAdLogTask extends SafeRunnable {

    private AdController controller;

    PostAdLogTask(AdController controller) {
        this.controller = controller; 
    }

    @Override
    public final void execute() {
        controller.post("/postAdLog.do");
    }
}
