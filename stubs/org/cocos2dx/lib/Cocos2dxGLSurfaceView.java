// Stand-in for the Cocos2d-x engine's GL view: it renders nothing (no renderer, nothing queued).
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    protected Cocos2dxEditText mTextField;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the field; the engine's version also links its editor actions to this view.
     */
    public void setTextField(Cocos2dxEditText textField) {
        mTextField = textField;
    }
}
