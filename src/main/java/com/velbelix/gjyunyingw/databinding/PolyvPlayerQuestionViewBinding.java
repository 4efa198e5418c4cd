/*
 * Wraps one inflated polyv_player_question_view layout and gives callers typed references to its
 * views, so they need not look each one up by id. Callers can inflate the layout through either
 * inflate method, or pass a tree that is already inflated to bind. Both routes end in bind, which
 * finds all twenty-two child views and fails fast on the first one that is absent. Only after
 * every lookup succeeds does bind run the private constructor, and the resulting object never
 * changes after that.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

/**
 * Every instance comes from bind, because the constructor is private, so each public field has
 * passed a null check before it is stored.
 */
public final class PolyvPlayerQuestionViewBinding implements ViewBinding {
  /**
   * Holds the inflated top-level view; it stays private and is reached through getRoot, which
   * returns it already typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * answerCheck1 to answerCheck4 are the CheckBoxes found by the ids answer_check_1 to
   * answer_check_4.
   */
  @NonNull
  public final CheckBox answerCheck1;

  @NonNull
  public final CheckBox answerCheck2;

  @NonNull
  public final CheckBox answerCheck3;

  @NonNull
  public final CheckBox answerCheck4;

  /**
   * answerCheckLayout1 to answerCheckLayout4 come from answer_check_layout_1 to
   * answer_check_layout_4; the binding never checks how these sit in the tree relative to the
   * check boxes.
   */
  @NonNull
  public final LinearLayout answerCheckLayout1;

  @NonNull
  public final LinearLayout answerCheckLayout2;

  @NonNull
  public final LinearLayout answerCheckLayout3;

  @NonNull
  public final LinearLayout answerCheckLayout4;

  /**
   * answerRadio1 to answerRadio4 are the RadioButtons found by answer_radio_1 to answer_radio_4.
   */
  @NonNull
  public final RadioButton answerRadio1;

  @NonNull
  public final RadioButton answerRadio2;

  @NonNull
  public final RadioButton answerRadio3;

  @NonNull
  public final RadioButton answerRadio4;

  /**
   * answerRadioLayout1 to answerRadioLayout4 come from answer_radio_layout_1 to
   * answer_radio_layout_4 and are looked up independently of the radio buttons.
   */
  @NonNull
  public final LinearLayout answerRadioLayout1;

  @NonNull
  public final LinearLayout answerRadioLayout2;

  @NonNull
  public final LinearLayout answerRadioLayout3;

  @NonNull
  public final LinearLayout answerRadioLayout4;

  /**
   * choicesCheckLayout and choicesRadioLayout are found by their own ids like any other field;
   * bind does not require the numbered views to be nested under them.
   */
  @NonNull
  public final LinearLayout choicesCheckLayout;

  @NonNull
  public final LinearLayout choicesRadioLayout;

  /**
   * passBtn is typed only as a TextView, while submitBtn is a Button, so pass_btn may be any
   * TextView subclass but submit_btn must be a Button or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView passBtn;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Only stores references, because bind has already rejected every null, so the constructor
   * assumes all arguments are non-null.
   */
  private PolyvPlayerQuestionViewBinding(@NonNull ScrollView rootView, @NonNull CheckBox answerCheck1,
      @NonNull CheckBox answerCheck2, @NonNull CheckBox answerCheck3,
      @NonNull CheckBox answerCheck4, @NonNull LinearLayout answerCheckLayout1,
      @NonNull LinearLayout answerCheckLayout2, @NonNull LinearLayout answerCheckLayout3,
      @NonNull LinearLayout answerCheckLayout4, @NonNull RadioButton answerRadio1,
      @NonNull RadioButton answerRadio2, @NonNull RadioButton answerRadio3,
      @NonNull RadioButton answerRadio4, @NonNull LinearLayout answerRadioLayout1,
      @NonNull LinearLayout answerRadioLayout2, @NonNull LinearLayout answerRadioLayout3,
      @NonNull LinearLayout answerRadioLayout4, @NonNull LinearLayout choicesCheckLayout,
      @NonNull LinearLayout choicesRadioLayout, @NonNull TextView passBtn,
      @NonNull LinearLayout questionLayout, @NonNull Button submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.answerCheck1 = answerCheck1;
    this.answerCheck2 = answerCheck2;
    this.answerCheck3 = answerCheck3;
    this.answerCheck4 = answerCheck4;
    this.answerCheckLayout1 = answerCheckLayout1;
    this.answerCheckLayout2 = answerCheckLayout2;
    this.answerCheckLayout3 = answerCheckLayout3;
    this.answerCheckLayout4 = answerCheckLayout4;
    this.answerRadio1 = answerRadio1;
    this.answerRadio2 = answerRadio2;
    this.answerRadio3 = answerRadio3;
    this.answerRadio4 = answerRadio4;
    this.answerRadioLayout1 = answerRadioLayout1;
    this.answerRadioLayout2 = answerRadioLayout2;
    this.answerRadioLayout3 = answerRadioLayout3;
    this.answerRadioLayout4 = answerRadioLayout4;
    this.choicesCheckLayout = choicesCheckLayout;
    this.choicesRadioLayout = choicesRadioLayout;
    this.passBtn = passBtn;
    this.questionLayout = questionLayout;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach step, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static PolyvPlayerQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvPlayerQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without attaching; inflate therefore returns this layout's own root rather
    // than parent, which is the view that bind expects.
    View root = inflater.inflate(R.layout.polyv_player_question_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the cast at the end throws ClassCastException; each view
   * found under rootView must also match its field's type.
   */
  @NonNull
  public static PolyvPlayerQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still names the view just searched for, and
      // the order of these steps decides which id is reported when several are missing; for
      // example, if answer_check_1 is found but answer_check_2 is not, the block breaks with id
      // equal to R.id.answer_check_2 and the later lookups never run.
      id = R.id.answer_check_1;
      CheckBox answerCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck1 == null) {
        break missingId;
      }

      id = R.id.answer_check_2;
      CheckBox answerCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck2 == null) {
        break missingId;
      }

      id = R.id.answer_check_3;
      CheckBox answerCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck3 == null) {
        break missingId;
      }

      id = R.id.answer_check_4;
      CheckBox answerCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheck4 == null) {
        break missingId;
      }

      id = R.id.answer_check_layout_1;
      LinearLayout answerCheckLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckLayout1 == null) {
        break missingId;
      }

      id = R.id.answer_check_layout_2;
      LinearLayout answerCheckLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckLayout2 == null) {
        break missingId;
      }

      id = R.id.answer_check_layout_3;
      LinearLayout answerCheckLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckLayout3 == null) {
        break missingId;
      }

      id = R.id.answer_check_layout_4;
      LinearLayout answerCheckLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckLayout4 == null) {
        break missingId;
      }

      id = R.id.answer_radio_1;
      RadioButton answerRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadio1 == null) {
        break missingId;
      }

      id = R.id.answer_radio_2;
      RadioButton answerRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadio2 == null) {
        break missingId;
      }

      id = R.id.answer_radio_3;
      RadioButton answerRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadio3 == null) {
        break missingId;
      }

      id = R.id.answer_radio_4;
      RadioButton answerRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadio4 == null) {
        break missingId;
      }

      id = R.id.answer_radio_layout_1;
      LinearLayout answerRadioLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioLayout1 == null) {
        break missingId;
      }

      id = R.id.answer_radio_layout_2;
      LinearLayout answerRadioLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioLayout2 == null) {
        break missingId;
      }

      id = R.id.answer_radio_layout_3;
      LinearLayout answerRadioLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioLayout3 == null) {
        break missingId;
      }

      id = R.id.answer_radio_layout_4;
      LinearLayout answerRadioLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioLayout4 == null) {
        break missingId;
      }

      id = R.id.choices_check_layout;
      LinearLayout choicesCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (choicesCheckLayout == null) {
        break missingId;
      }

      id = R.id.choices_radio_layout;
      LinearLayout choicesRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (choicesRadioLayout == null) {
        break missingId;
      }

      id = R.id.pass_btn;
      TextView passBtn = ViewBindings.findChildViewById(rootView, id);
      if (passBtn == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups returned non-null; the root cast comes last, so a
      // wrong root type surfaces only after every child has been found.
      return new PolyvPlayerQuestionViewBinding((ScrollView) rootView, answerCheck1, answerCheck2,
          answerCheck3, answerCheck4, answerCheckLayout1, answerCheckLayout2, answerCheckLayout3,
          answerCheckLayout4, answerRadio1, answerRadio2, answerRadio3, answerRadio4,
          answerRadioLayout1, answerRadioLayout2, answerRadioLayout3, answerRadioLayout4,
          choicesCheckLayout, choicesRadioLayout, passBtn, questionLayout, submitBtn, title);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows a
    // readable id; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
