package app.client.core.contract.notice;

import app.base.LoadingView2;

import com.drabetro.client.data.model.SystemNoticeEntity;

/**
 * The notice lists of the message screen. A null entity stands for a failed or empty page.
 */
public interface NoticeView extends LoadingView2 {
    void showNotices(SystemNoticeEntity systemNotices);
}
