// Stand-in for the Skeleton library's SkeletonScreen (not served): placeholders shown in place of
// a view's content.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    /**
     * Gives the view its own content back.
     */
    void hide();
}
