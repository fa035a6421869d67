/*
 * Checks that the literal ids in com.drabetro.common.R resolve in the app's resources: two
 * colours, a string, resource names under the app package, two drawables, and a view id through a
 * generated binding. The plain Application class is used, so the app's own startup code does not
 * run.
 */
package com.drabetro.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import com.drabetro.common.databinding.PopupwindowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The literal ids of the hand-written com.drabetro.common.R name the app's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdTest {
    @Test
    public void pinnedIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // getColor returns ARGB, so 0xFF000000 is opaque black.
        assertEquals(0xFF000000, context.getColor(R.color.black));
        assertEquals(0xFFFFFFFF, context.getColor(R.color.white));
        assertEquals("标准", context.getString(R.string.standard));
        // getResourceName returns package:type/entry, which shows the id points at exactly that
        // entry.
        assertEquals("com.pdmi.studio.newmedia.people.video:string/small",
                context.getResources().getResourceName(R.string.small));
        assertEquals("com.pdmi.studio.newmedia.people.video:style/Theme.CloudBlobClient",
                context.getResources().getResourceName(R.style.Theme_CloudBlobClient));
        assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
        assertNotNull(context.getDrawable(R.drawable.ic_launcher_background));

        PopupwindowBinding binding = PopupwindowBinding.inflate(LayoutInflater.from(context));
        // A matching getId shows that the inflated layout uses the same id value as R.
        assertEquals(R.id.popuplayout, binding.popuplayout.getId());
    }
}
