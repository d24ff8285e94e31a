// Stand-in for the Tencent AV SDK view com.tencent.av.opengl.ui.GLRootView, the OpenGL surface of the
// older Tencent video call screen. No Tencent AV engine here: a plain View usable in a layout.
package com.tencent.av.opengl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLRootView extends View {
    public GLRootView(Context context) {
        super(context);
    }

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
