/*
 * Renders a questionnaire's answers as three kinds of row: titles, single-choice options and
 * numeric fill-in fields. A tap on an option goes through selectItem, which keeps at most one bean
 * selected across the whole list and then forwards the tap as an item click. Fill-in rows write
 * what the user types back into their answer bean and call updateInputState. updateInputState
 * tells the InputStateListener whether any fill-in answer holds text. The EditText of a recycled
 * row carries its current TextWatcher in a keyed tag, so each bind can detach the previous watcher
 * before attaching a new one.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.widget.DecimalInputFilter;
import com.telnonia.baselib.widget.baseadapter.BaseMultiItemQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.usercenter.entity.UcQuestionEntity;

import java.util.List;

public class UcAssessSelectAdapter extends BaseMultiItemQuickAdapter<UcQuestionEntity.DataBean.AnswersBean, BaseViewHolder> {
    /**
     * When false, selectItem ignores taps completely: no selection change and no item-click
     * callback.
     */
    boolean selectable = true;
    private InputStateListener listener;
    public UcAssessSelectAdapter(List<UcQuestionEntity.DataBean.AnswersBean> data, InputStateListener listener) {
        super(data);
        this.listener = listener;
        // These numbers are the view types that convert switches on: 0 is a title, 1 is a choice
        // option and 2 is a fill-in field.
        addItemType(0, R.layout.uc_layout_itme_question_title);
        addItemType(1, R.layout.uc_layout_itme_choice_question);
        addItemType(2, R.layout.uc_layout_itme_fill_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcQuestionEntity.DataBean.AnswersBean item) {
        switch (helper.getItemViewType()) {
            case 0:

                // A question index of 0 means no numbering prefix; index 3 with name "Age" shows
                // "3.Age".
                helper.setText(R.id.tv_title, (item.getQuestionIndex() == 0 ? "" : item.getQuestionIndex() + ".") + item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                break;
            case 1:

                helper.getView(R.id.tv_content).setSelected(item.isSelect());//如果此值为true则selecetor选中中的背景色生效
                helper.setText(R.id.tv_content, item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns NO_POSITION while the holder is being removed
                        // or is not yet laid out, so the tap is dropped.
                        int position = helper.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Adapter positions count header rows, so the header count is subtracted
                        // to get the index into getData.
                        position -= getHeaderLayoutCount();
                        selectItem(view, position);

                    }
                });

                break;
            case 2:


                EditText view = helper.getView(R.id.et_content);
                // A recycled EditText still holds the watcher from its previous bind. Without
                // removing it, watchers pile up, and the setText below would fire them.
                Object oldWatcher = view.getTag(R.id.et_content);
                if (oldWatcher instanceof TextWatcher) {
                    view.removeTextChangedListener((TextWatcher) oldWatcher);
                }

                helper.setText(R.id.tv_tab_name, item.getName());
                // The text is set while no watcher is attached, so binding does not write back
                // into the data or log a change.
                helper.setText(R.id.et_content, item.getInputText());
                // Reports the current input state to the listener on every bind of a fill-in row.
                updateInputState();


                // The untagged slot holds the bean, while the keyed slot under R.id.et_content
                // holds the watcher, so the two do not overwrite each other.
                view.setTag(item);
                // 060510 accepts whole numbers only, the rest up to two decimal places
                if (TextUtils.equals("060510", item.getValue())) {
                    view.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    view.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    view.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
                }


                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        AppLogger.warn("onTextChanged" + editable.toString());
                        // The index comes from the holder's position when the text changes, not
                        // when the row was bound. Trimmed text is stored, so "  5 " is saved as
                        // "5".
                        getData().get(helper.getAdapterPosition()).setInputText(editable.toString().trim());
                        if (listener != null) {
                            updateInputState();
                        }
                    }
                };
                view.addTextChangedListener(watcher);
                // Stored under a key so the next bind of this view can find this watcher and
                // remove it.
                view.setTag(R.id.et_content, watcher);


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });


                break;

        }

    }

    /**
     * Scans the list for the first type-2 answer with non-empty text and stops there. For example,
     * with two fill-ins holding "" and "60", the listener receives true; if both are empty, it
     * receives false.
     */
    public void updateInputState() {
        boolean isShowBtn = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getType() == 2) {
                if (!TextUtils.isEmpty(getData().get(i).getInputText())) {
                    isShowBtn = true;
                    break;
                }
            }
        }
        listener.onInputStateChanged(isShowBtn);


    }

    /**
     * Expects a data index, with headers already removed. If the tapped bean is already selected,
     * the selection stays as it is, but the tap is still passed to setOnItemClick.
     */
    public void selectItem(View view, int position) {

        if (selectable) {

            boolean selected = getData().get(position).isSelect();
            if (!selected) {
                // Clears every bean in the list, including title and fill-in beans, so only one
                // bean can end up selected.
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setSelect(false);
                }
                // The branch guarantees isSelect() is false here, so the negation always sets it
                // to true.
                getData().get(position).setSelect(!getData().get(position).isSelect());
                // A full refresh is used because the previously selected row may be anywhere in
                // the list.
                notifyDataSetChanged();
            }

            setOnItemClick(view, position);
        }
    }

    public interface InputStateListener {
        void onInputStateChanged(boolean isShow);

    }
}
