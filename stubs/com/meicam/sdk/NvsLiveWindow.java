// Stand-in for the Meishe video SDK's NvsLiveWindow (not served): the view a timeline is shown in.
// Nothing renders into it here (see NvsStreamingContext).
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NvsLiveWindow extends View {

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
