/*
 * A math-check dialog. It shows the formula from CheckParentBean above an on-screen digit keypad
 * and keeps the system keyboard hidden. Each key tap rewrites the answer field. The TextWatcher
 * clears any input of four or more characters, and otherwise it posts delayRun to run one second
 * after the last change. delayRun compares the number with getResult: on a match it calls the
 * listener and dismisses, and on a miss it clears the field and shakes it.
 */
package com.melvino.bamb.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.CheckParentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class EditNumberKeyboardDialog extends Dialog {

    private Context context;
    /**
     * Set by dismiss and never reset, so once the dialog is dismissed this instance posts no new
     * checks.
     */
    private boolean stopThread = false;
    /**
     * Bound to the constructing thread's looper; delayRun is posted here, so the check runs on
     * that thread.
     */
    private Handler handler = new Handler();
    private OnCheckingListener onCheckingListener;
    private TextView tv_addend_1, tv_addend_2, tv_mul;
    private EditText et_product;
    private RecyclerView rvKeyboard;
    private ArrayList<Integer> keyValueList;
    private BaseQuickAdapter adapter;
    private CheckParentBean checkParentBean;

    private Vibrator shakeVibrator;
    private Animation shakeAnimation;
    private CycleInterpolator cycleInterpolator;

    public EditNumberKeyboardDialog(Context context,
                                    OnCheckingListener onCheckingListener,
                                    CheckParentBean checkParentBean) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.onCheckingListener = onCheckingListener;
        this.checkParentBean = checkParentBean;
        shakeVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Swings 10 px to the right and back; CycleInterpolator(8) repeats the swing 8 times
        // within 800 ms.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);         //左右震动
        shakeAnimation.setDuration(800);
        cycleInterpolator = new CycleInterpolator(8);  // x轴循环震动
        shakeAnimation.setInterpolator(cycleInterpolator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, and refreshView builds the adapter that initEvent
        // wires, so these three calls must stay in this order.
        setContentView(R.layout.dialog_number_keyboard);
        setCanceledOnTouchOutside(true);
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        tv_addend_1 = findViewById(R.id.tv_addend_1);
        tv_addend_2 = findViewById(R.id.tv_addend_2);
        tv_mul = findViewById(R.id.tv_mul);
        et_product = findViewById(R.id.et_product);
        rvKeyboard = findViewById(R.id.rvKeyboard);

        // getFormula is read as [left operand, operator name, right operand].
        tv_addend_1.setText(checkParentBean.getFormula().get(0));
        tv_addend_2.setText(checkParentBean.getFormula().get(2));

        String op = checkParentBean.getFormula().get(1);
        // An operator name outside these four leaves tv_mul showing whatever the layout gives it.
        if (op.equals("multiply")) {
            tv_mul.setText("\u00d7");
        } else if (op.equals("add")) {
            tv_mul.setText("+");
        } else if (op.equals("subtract")) {
            tv_mul.setText("-");
        } else if (op.equals("divide")) {
            tv_mul.setText("\u00f7");
        }
    }

    private void refreshView() {
        // With state saving off, a recreated dialog does not restore a previous answer into the
        // field.
        et_product.setSaveEnabled(false);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            et_product.setInputType(InputType.TYPE_NULL);
        } else {
            // On newer platform levels the field keeps focus and cursor, but the window keeps the
            // keyboard hidden and setShowSoftInputOnFocus is called by reflection; a failed call
            // is only printed.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(et_product, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keys hold 0 through 9 in order, so a key's position equals its digit; the list is built
        // once and reused if refreshView runs again.
        if (keyValueList == null) {
            keyValueList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                keyValueList.add(i);
            }
        }
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.adapter_keyboard, keyValueList) {
            @Override
            protected void convert(BaseViewHolder holder, Integer integer) {
                holder.setText(R.id.btn_num, integer + "");
            }
        };
        // Five columns lay the ten keys out as two rows, 0-4 and 5-9.
        rvKeyboard.setLayoutManager(new GridLayoutManager(context, 5));
        rvKeyboard.setAdapter(adapter);
    }

    private void initEvent() {
        adapter.addChildClickViewIds(R.id.btn_num);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String oldText = et_product.getText().toString().trim();
                String newText = "";
                if (oldText.isEmpty()) {
                    newText = String.valueOf(keyValueList.get(position));
                } else {
                    // Text that begins with the 0 key's digit is replaced rather than extended, so
                    // no leading zero stays: 0 then 7 gives 7, while 1 then 7 gives 17.
                    newText = oldText.startsWith(String.valueOf(keyValueList.get(0))) ? String.valueOf(keyValueList.get(position)) : (oldText + keyValueList.get(position));
                }
                et_product.setText(newText);
            }
        });

        et_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Answers are limited to three characters: a fourth clears the field and shakes
                // it, and that clear fires the watcher again with empty text.
                if (s.length() >= 4) {
                    et_product.setText("");
                    shake(et_product);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Each change removes the pending check and posts a new one for 1000 ms later, so
                // a check runs only after a one-second pause; empty text posts nothing.
                if (!TextUtils.isEmpty(et_product.getText().toString().trim()) && !stopThread) {
                    //延迟1000ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 1000);
                }
            }
        });
    }

    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // The field can only be non-empty here, because every change that empties it also
            // removes the pending run. Example: with result 12, typing 12 calls the listener and
            // dismisses, and typing 13 clears and shakes.
            if (Integer.parseInt(et_product.getText().toString().trim()) == checkParentBean.getResult()) {
                onCheckingListener.checkingListener();
                dismiss();
            } else {
                et_product.setText("");
                shake(et_product);
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss fires the watcher, which removes any pending check, and the
        // empty text posts nothing new.
        et_product.setText("");
        stopThread = true;
    }

    public interface OnCheckingListener {
        void checkingListener();
    }



    //输入框抖动并振动提示
    public void shake(EditText... views) {
        for (EditText v : views) {
            v.startAnimation(shakeAnimation);
        }
        // Pattern {0, 500} with repeat index -1 vibrates once for 500 ms, starting at once.
        shakeVibrator.vibrate(new long[]{0, 500}, -1);
    }

}
