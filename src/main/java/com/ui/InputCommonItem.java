/*
 * Shows one labelled EditText row with an optional icon, a unit and a clear button.
 * setContent(InputDT, ...) configures the keyboard type, the length filter and the unit from the
 * field description. addToMapAddCheck later runs checkInput, which handles emptiness first, then
 * the format for txtType, then the range or length for checkType. It reports the first failure as
 * the EditText error, and only a passing value is put into the caller's map.
 */
package com.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.utils.IDCardTool;
import com.tool.utils.R;

import java.util.Map;

/**
 * Labelled text input row. With an InputDT, addToMapAddCheck checks the text by the field's
 * txtType and checkType, shows the first fault on the EditText and puts postKey -> text.
 */
public class InputCommonItem extends FrameLayout {

	private InputDT inputDT;
	private TextView labTv, unitTv;
	private ImageView inputIconIv, clearInputIv;
	private EditText inputEt;
	private ImeActionListener imeActionListener;

	public InputCommonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflates into this FrameLayout itself, so the findViewById calls below search its own
		// children.
		inflate(context, R.layout.input_common_item, this);
		labTv = (TextView) findViewById(R.id.lab_tv);
		unitTv = (TextView) findViewById(R.id.unit_tv);
		inputIconIv = (ImageView) findViewById(R.id.input_icon_iv);
		clearInputIv = (ImageView) findViewById(R.id.clear_input_iv);
		inputEt = (EditText) findViewById(R.id.input_et);
		// Starts hidden; the watcher below keeps it visible only while there is text.
		clearInputIv.setVisibility(INVISIBLE);
		clearInputIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputEt.requestFocus();
				// Clearing fires afterTextChanged with length 0, which hides the button again.
				inputEt.setText(null);
			}
		});
		inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				clearInputIv.setVisibility(s.length() == 0 ? INVISIBLE : VISIBLE);
			}
		});
	}

	public InputCommonItem setContent(InputDT inputDT, String content) {
		this.inputDT = inputDT;
		// The three-argument setContent hides the icon and the unit, so the unit is re-shown below
		// and setIcon must be called after this.
		setContent(inputDT.lab, content, inputDT.txtHint);
		switch (inputDT.txtType) {
			case InputTP.TNumber: setInputType(InputType.TYPE_CLASS_NUMBER); break;
			case InputTP.TFloat: setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); break;
			case InputTP.TTel: setInputType(InputType.TYPE_CLASS_PHONE); break;
			case InputTP.TEmail: setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); break;
			case InputTP.TPassword: setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); break;
			// TIdCard and any other type get plain text input.
			default: setInputType(InputType.TYPE_CLASS_TEXT);
		}
		if (inputDT.lenMax > 0) {
			// Replaces all existing filters; when lenMax is 0 or less, the current filters stay.
			inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputDT.lenMax)});
		}
		if (!TextUtils.isEmpty(inputDT.unit)) {
			unitTv.setText(inputDT.unit);
			unitTv.setVisibility(VISIBLE);
		}
		return this;
	}

	public InputCommonItem setContent(String lab, String content, String hint) {
		labTv.setText(lab);
		labTv.setVisibility(TextUtils.isEmpty(lab) ? GONE : VISIBLE);
		inputEt.setText(content);
		inputEt.setHint(hint);
		inputIconIv.setVisibility(GONE);
		unitTv.setVisibility(GONE);
		return this;
	}

	public InputCommonItem setIcon(int resId) {
		inputIconIv.setImageResource(resId);
		inputIconIv.setVisibility(VISIBLE);
		return this;
	}

	public InputCommonItem setInputType(int inputType) {
		inputEt.setInputType(inputType);
		return this;
	}

	public void setImeActionListener(ImeActionListener imeActionListener, int imeAction) {
		this.imeActionListener = imeActionListener;
		inputEt.setImeOptions(imeAction);
		inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// Fires on Done, Send or Go, or on a hardware Enter key-down; anything else
				// returns false so the default handling runs.
				if (InputCommonItem.this.imeActionListener != null && (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_ACTION_GO
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN))) {
					InputCommonItem.this.imeActionListener.actionDown();
					return true;
				}
				return false;
			}
		});
	}

	public String getInputContent() {
		return inputEt.getText().toString();
	}

	/**
	 * False, with the message on the EditText, when the text fails its field's checks; otherwise
	 * puts postKey -> text. Without an InputDT nothing is checked or put.
	 */
	public boolean addToMapAddCheck(Map<String, String> params) {
		// Rows without an InputDT always pass, so a form can loop over every row.
		if (inputDT == null) return true;
		String error = checkInput(getInputContent());
		if (error != null) {
			inputEt.setError(error);
			return false;
		}
		// The value is put untrimmed, even when whitespace was ignored for the empty check.
		params.put(inputDT.postKey, getInputContent());
		return true;
	}

	private String checkInput(String text) {
		String lab = inputDT.lab;
		// Only CK_NotNullWithOutSpace trims, so "  " counts as empty there but otherwise goes on
		// to the format checks.
		boolean isEmpty = TextUtils.isEmpty(inputDT.checkType == InputTP.CK_NotNullWithOutSpace ? text.trim() : text);
		if (isEmpty) {
			// Empty passes when the field is not required or has CK_None; otherwise the message is
			// the phone-specific one for TTel, else the hint text.
			if (!inputDT.isRequired || inputDT.checkType == InputTP.CK_None) return null;
			return inputDT.txtType == InputTP.TTel ? getContext().getString(R.string.input_error_tel_need) : inputDT.txtHint;
		}
		switch (inputDT.txtType) {
			case InputTP.TNumber:
				// Digits only: "-3" and "3.0" fail.
				if (!text.matches("\\d+")) return "请输入正确的" + lab;
				break;
			case InputTP.TFloat:
				// "12" and "12.5" pass; ".5" and "12." fail.
				if (!text.matches("\\d+(\\.\\d+)?")) return "请输入正确的" + lab;
				break;
			case InputTP.TIdCard:
				if (IDCardTool.validateIDCard(text) == null) return "请输入正确的" + lab;
				break;
			case InputTP.TTel:
				// Exactly 11 digits starting with 1.
				if (!text.matches("1\\d{10}")) return getContext().getString(R.string.input_error_tel_error);
				break;
			case InputTP.TEmail:
				if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) return "请输入正确的" + lab;
				break;
		}
		if (inputDT.checkType == InputTP.CK_Range) {
			// Float.parseFloat throws NumberFormatException on non-numeric text, so CK_Range needs
			// a TNumber or TFloat field. With range 1..10, "5" passes and "11" fails.
			float value = Float.parseFloat(text);
			if (value < inputDT.rangeMin || value > inputDT.rangeMax) {
				return lab + "应在" + inputDT.getRangeMin() + "到" + inputDT.getRangeMax() + "之间";
			}
		} else if (inputDT.checkType == InputTP.CK_Length
				&& (text.length() < inputDT.lenMin || text.length() > inputDT.lenMax)) {
			// With lenMin 6 and lenMax 16, "abc" fails. The LengthFilter set from lenMax also
			// stops typing past the upper bound.
			return lab + "应为" + inputDT.lenMin + "到" + inputDT.lenMax + "位";
		}
		return null;
	}

	public interface ImeActionListener {
		void actionDown();
	}
}
