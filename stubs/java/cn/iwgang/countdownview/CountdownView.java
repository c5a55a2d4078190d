// Stand-in for cn.iwgang:countdownview (not served by Maven Central), written for this project.
// The app only declares it in a layout and uses plain View members on it.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CountdownView extends View {
    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
