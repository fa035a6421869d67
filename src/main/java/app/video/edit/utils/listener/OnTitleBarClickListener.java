package app.video.edit.utils.listener;

/**
 * 标题栏的点击回调：返回、标题、右侧按钮.
 */
public interface OnTitleBarClickListener {

    void onBackClick();

    void onCenterClick();

    void onRightClick();
}
