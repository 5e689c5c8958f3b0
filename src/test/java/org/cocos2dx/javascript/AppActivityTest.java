/*
 * Checks that creating AppActivity through Robolectric's full lifecycle setup leaves that same
 * instance in NativeAndroidClass.context.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wingame.NativeAndroidClass;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchingHandsTheActivityToTheBridge() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // assertSame demands the identical object, not an equal one.
        assertSame(activity, NativeAndroidClass.context);
    }
}
