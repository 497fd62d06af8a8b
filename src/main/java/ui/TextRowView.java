package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.PageContext;
import app.host.PageController;
import app.pages.PageBinder;
import app.widgets.ContentView;

public class TextRowView extends PageBinder implements Renderer {

    @Override
    public void render(ContentView binding, String tag, String text, String extra, String route) {
        bindAction(binding, tag, 13);
        // container must be a LinearLayout, or the cast below throws.
        TextView tv = new TextView(((View) container).getContext());
        // 17 is Gravity.CENTER.
        tv.setGravity(17);
        tv.setText(text);
        ((LinearLayout) (View) container).addView(tv);
    }

    public TextRowView(PageController controller, PageContext pageContext) {
        super(controller, pageContext);
    }
}
