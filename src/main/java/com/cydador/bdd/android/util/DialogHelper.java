/*
 * Dialog built on one shared layout with title, content and button zones. initDialog fills them
 * from the constructor arguments and chooses a button layout by DialogType. The created buttons
 * are kept in order in a list, and setButtonText, setButtonListeners and getButton all index that
 * list. Every button starts with a listener that just dismisses the dialog, and callers replace it
 * after construction. The window width is then set to a fraction of the screen width.
 */
package com.cydador.bdd.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralvovo.ama.data.DialogTypeEnum.DialogType;
import com.ralvovo.ama.util.AmaDialogHelperInterface;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper<T extends View> extends Dialog implements AmaDialogHelperInterface<T>
{
    protected T                       contentView;
    /**
     * Field initialisers run before the constructor body, so this list already exists when the
     * constructor calls initDialog.
     */
    private List<Button>              buttons         = new ArrayList<>();
    /**
     * Default action for every button until setButtonListeners replaces it.
     */
    private View.OnClickListener      onClickListener = v -> DialogHelper.this.dismiss();

    public DialogHelper(Context context, T contentView)
    {
        super(context, R.style.custom_dialog_style);

        initDialog(DialogType.Default, contentView, null, null);
    }

    public DialogHelper(Context context, DialogType dialogType, T contentView)
    {
        super(context, R.style.custom_dialog_style);

        initDialog(dialogType, contentView, null, null);
    }

    public DialogHelper(Context context, DialogType dialogType, T contentView, CharSequence title)
    {
        super(context, R.style.custom_dialog_style);

        initDialog(dialogType, contentView, title, null);
    }

    /**
     * Private because only getMessageDialog and Builder pass text content; the public constructors
     * always pass null for it.
     */
    private DialogHelper(Context context, DialogType dialogType, T contentView, CharSequence title, CharSequence content)
    {
        super(context, R.style.custom_dialog_style);

        initDialog(dialogType, contentView, title, content);
    }

    @Override
    public void initDialog(DialogType dialogType, T contentView, CharSequence title, CharSequence content)
    {
        this.contentView = contentView;

        setContentView(R.layout.dialog_helper_layout);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        FrameLayout    fm_title = (FrameLayout) findViewById(R.id.title_zone);
        FrameLayout    fm_content        = (FrameLayout) findViewById(R.id.content_zone);
        LinearLayout   ll_button         = (LinearLayout) findViewById(R.id.button_zone);
        FrameLayout    fm_button         = (FrameLayout) findViewById(R.id.button_view);
        LinearLayout   ll_dialog         = (LinearLayout) findViewById(R.id.dialog_zone);

        setTitle(title);

        // A custom content view replaces whatever the content zone holds, and the text content
        // argument is then ignored.
        if (null != contentView)
        {
            fm_content.removeAllViews();
            fm_content.addView(contentView);
        }
        else
        {
            if (!StringUtil.isEmpty(content))
            {
                TextView txt_content = (TextView) findViewById(R.id.content);
                txt_content.setText(content);

                if (fm_title.getVisibility() == View.VISIBLE)
                {
                    // setMargins takes pixels, so these 15 and 45 are raw pixel values, applied
                    // only when a title is shown.
                    setLayoutMargin(txt_content, 0, 15, 0, 45);
                }
            }
            else
            {
                fm_content.setVisibility(View.GONE);
            }
        }

        // Buttons are added in layout order (button1, button2, button3), and that order is what
        // index 0, 1 and 2 mean in the setters and in getButton.
        if (dialogType == DialogType.One_Button || dialogType == DialogType.One_Button_4_Message)
        {
            inflater.inflate(R.layout.dialog_one_button_horizontal, fm_button);
            Button btn_ok = (Button)findViewById(R.id.button1);
            buttons.add(btn_ok);
        }
        else if (dialogType == DialogType.Two_Button_Horizontal || dialogType == DialogType.Two_Button_Horizontal_4_Message)
        {
            inflater.inflate(R.layout.dialog_two_button_horizontal, fm_button);

            Button btn_ok = (Button)findViewById(R.id.button1);
            Button btn_no = (Button)findViewById(R.id.button2);
            buttons.add(btn_ok);
            buttons.add(btn_no);
        }
        else if (dialogType == DialogType.Two_Button_Vertical)
        {
            inflater.inflate(R.layout.dialog_two_button_vertical, fm_button);

            Button btn_1 = (Button)findViewById(R.id.button1);
            Button btn_2 = (Button)findViewById(R.id.button2);
            buttons.add(btn_1);
            buttons.add(btn_2);
        }
        else if (dialogType == DialogType.Three_Button_Vertical)
        {
            inflater.inflate(R.layout.dialog_three_button_vertical, fm_button);

            Button btn_1 = (Button)findViewById(R.id.button1);
            Button btn_2 = (Button)findViewById(R.id.button2);
            Button btn_3 = (Button)findViewById(R.id.button3);
            buttons.add(btn_1);
            buttons.add(btn_2);
            buttons.add(btn_3);
        }
        else if(dialogType == DialogType.NO_BUTTON_UPPER_CLOSE)
        {
            DialogHelper<T> dialog = this;

            // The top and bottom margins are each a tenth of the screen height; for example a 2000
            // px screen gives 200 px above and below.
            setLayoutMargin(ll_dialog, 0, (int) (getScreenHeight(dialog.getContext()) * 0.1f),
                                              0, (int) (getScreenHeight(dialog.getContext()) * 0.1f));
            Button btn_close = null;
            if (null != contentView)
            {
                // This type has no button zone, so its close button is looked up inside the
                // caller's content view.
                btn_close = (Button) contentView.findViewById(R.id.btn_dialog_lvs_close);
                buttons.add(btn_close);
            }

            ll_button.setVisibility(View.GONE);
        }
        else
        {
            // Default and any other type get no buttons, so the button setters have nothing to act
            // on.
            ll_button.setVisibility(View.GONE);
        }

        initButtonListeners();

        setDialogDimension();
    }

    /**
     * Overridable and called from the constructor, so an override cannot rely on the subclass's
     * own fields being initialised yet.
     */
    protected void setDialogDimension()
    {
        setDialogWidthPercent(0.75);
    }

    @Override
    public void initButtonListeners()
    {
        for(Button btn : buttons)
        {
            btn.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setTitle(CharSequence title)
    {
        FrameLayout fm_title = (FrameLayout)findViewById(R.id.title_zone);
        if(!StringUtil.isEmpty(title))
        {
            fm_title.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.title)).setText(title);
        }
        else
        {
            fm_title.setVisibility(View.GONE);
        }
    }

    public void setListButtonHeight(Button button)
    {
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        lp.height = (int) DisplayUtil_.getInstance_(getContext()).getPxFromDp(58);
        button.setLayoutParams(lp);
    }

    @Override
    public void setButtonListeners(View.OnClickListener ... listeners)
    {
        // Uses the smaller of the two counts, so extra listeners are dropped. A null entry keeps
        // that button's current listener, which is the dismiss action unless replaced.
        int count = buttons.size() > listeners.length ? listeners.length : buttons.size();

        for (int ii = 0; ii < count; ii++)
        {
            if (listeners[ii] != null)
            {
                buttons.get(ii).setOnClickListener(listeners[ii]);
            }
        }
    }

    @Override
    public void setButtonText(CharSequence ... texts)
    {
        int count = buttons.size() > texts.length ? texts.length : buttons.size();

        for (int ii = 0; ii < count; ii++)
        {
            if (texts[ii] != null)
            {
                buttons.get(ii).setText(texts[ii]);
            }
        }
    }

    /**
     * Resolves each resource id to a string, then uses the CharSequence overload, with the same
     * count and null rules.
     */
    public void setButtonText(int ... texts)
    {
        String[] txts = new String[texts.length];

        for (int ii = 0; ii < texts.length; ii++)
        {
            txts[ii] = getContext().getString(texts[ii]);
        }

        setButtonText(txts);
    }

    @Override
    public T getContentView()
    {

        return contentView;
    }

    public TextView getContentTextView()
    {
        return  ((TextView) (findViewById(R.id.content)));
    }

    @Override
    public Button getButton(int pos)
    {
        // Any pos at or past the end falls back to index 0; for example with two buttons,
        // getButton(2) returns the first.
        int index = pos >= buttons.size() ? 0 : pos;
        return buttons.get(index);
    }


    @Override
    public int getButtonSize()
    {
        return buttons.size();
    }

    /**
     * No content view is passed, so the message goes into the layout's own text view and the
     * dialog's T is only nominal.
     */
    public static DialogHelper<TextView> getMessageDialog(Context context, DialogType dialogType, CharSequence title, CharSequence message)
    {
        return new DialogHelper<>(context, dialogType, null, title, message);
    }

    /**
     * Collects the arguments and passes them to the private constructor; each build() call creates
     * a new dialog.
     */
    public static class Builder<T extends View>
    {
        private T           contentView;
        private Context     context;
        private DialogType  dialogType;
        private String      title;
        private String      content;

        public Builder(Context context, T contentView)
        {
            // Uses DialogType.Default, which creates no buttons.
            this(context, DialogType.Default, contentView);
        }

        public Builder(Context context, DialogType dialogType, T contentView)
        {
            this.context     = context;
            this.dialogType  = dialogType;
            this.contentView = contentView;
        }

        public Builder<T> setContext(Context context)
        {
            this.context = context;

            return this;
        }

        public Builder<T> setTitle(String title)
        {
            this.title = title;

            return this;
        }

        public Builder<T> setContent(String content)
        {
            this.content = content;

            return this;
        }

        public DialogHelper<T> build()
        {
            return new DialogHelper<T>(context, dialogType, contentView, title, content);
        }
    }

    private void setDialogWidthPercent(double percent)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example 0.75 of a 1080 px wide screen gives an 810 px wide window.
        lp.width = (int) (getScreenWidth(getContext()) * percent);
        getWindow().setAttributes(lp);
    }

    protected final void setLayoutMargin(View view, int left, int top, int right, int bottom)
    {
        // Views whose layout params don't support margins are left unchanged.
        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams())
                    .setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    protected final int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
        {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x;
        }
        else
        {
            // With no window service the width is 0, which would make the dialog zero-width.
            return 0;
        }
    }

    public static int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
        {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.y;
        }
        else
        {
            return 0;
        }
    }
}
