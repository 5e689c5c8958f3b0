/*
 * Engine activity that, after the base onCreate runs, publishes itself as
 * NativeAndroidClass.context for static calls.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import wingame.NativeAndroidClass;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAndroidClass.context = this;
    }
}
