/*
 * Shows question text with a first-line indent, and can turn URLs into clickable links. One
 * setQuestionText overload decides by role whether to make links through a lazily created
 * HttpTextView and indents by a fixed 22 dp. Another waits for a label view to be laid out and
 * indents by that label's width plus 4 dp. The third only applies the fixed indent.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmeno.common.RoomControler;
import com.talmeno.utils.TKLog;
import com.zalnotra.tools.HttpTextView;
import com.zalnotra.tools.KeyBoardUtil;

public class TKQuestionTextView extends AppCompatTextView {
    public Context mContext;
    public HttpTextView htv;

    public TKQuestionTextView(Context context) {
        this(context, null);
    }

    public TKQuestionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKQuestionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /*** 根据身份对是否允许转换链接做处理 ***/
    public void setQuestionText(int mRole, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Roles 2 and 98 get links only when RoomControler allows chat URLs; every other role
        // always gets them.
        if (mRole == 2 || mRole == 98) {
            if (RoomControler.isAllowedSendChatUrl()) {
                ssb = formatUrlContent(text);
            }
        } else {
            ssb = formatUrlContent(text);
        }
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by 22 dp; the
        // following lines start at zero.
        ssb.setSpan(new LeadingMarginSpan.Standard(KeyBoardUtil.dp2px(mContext, 22), 0),
                0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        setText(ssb);
        // Without LinkMovementMethod, link spans would be drawn but taps on them would not
        // respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /*** 按标签宽度缩进首行文字 ***/
    public void setQuestionText(TextView label,String content) {
        // Posting waits until the label has been laid out, since getWidth returns 0 before that.
        // For example, a 60 px label, with dp2px giving 8 px for 4 dp, yields a 68 px first-line
        // indent.
        label.post(new Runnable() {
            @Override
            public void run() {
                SpannableString ss = new SpannableString(content);
                TKLog.d("goyw","label :"+label.getWidth());
                int margin = label.getWidth()+KeyBoardUtil.dp2px(mContext, 4);
                ss.setSpan(new LeadingMarginSpan.Standard(margin, 0),
                        0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                setText(ss);
            }
        });

    }

    /**
     * Plain text with no link handling and the same fixed 22 dp first-line indent as the
     * role-based overload.
     */
    public void setQuestionText(String text) {
        SpannableString ss0 = new SpannableString(text);
        ss0.setSpan(new LeadingMarginSpan.Standard(KeyBoardUtil.dp2px(mContext, 22), 0), 0, ss0.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(ss0);
    }

    private SpannableStringBuilder formatUrlContent(String text) {
        // Created on first use and then reused for every later call.
        if (htv == null) {
            htv = new HttpTextView(mContext);
        }
        return htv.recognUrl(text);
    }

}
