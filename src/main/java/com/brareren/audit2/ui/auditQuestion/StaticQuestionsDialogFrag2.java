/*
 * Dialog for filling in audit assessment questions. newInstance serializes the questions to JSON
 * in the arguments, and onViewCreated parses them back. An empty list is replaced by a built-in
 * default set. Adapter callbacks swap edited questions into the same list that the Done button
 * validates. Done hands the list to the first listener found among the one set by newInstance, the
 * parent fragment and the host activity, and closes the dialog only if the device is online.
 */
package com.brareren.audit2.ui.auditQuestion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brareren.audit2.R;
import com.brareren.audit2.request.StaticQuestion;
import com.brareren.audit2.ui.adapters.StaticQuestionsAdapter;
import com.brareren.audit2.utils.CustomToast1;
import com.brareren.audit2.utils.Utill;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StaticQuestionsDialogFrag2 extends DialogFragment {

    private ImageView iv_close;
    private RecyclerView rv_list;
    private Context context;
    /**
     * Stays null unless the "staticQuestions" argument is present; the adapter and the Done
     * handler share this one list instance.
     */
    private List<StaticQuestion> staticQuestionList = null;
    private StaticQuestionsAdapter adapter = null;
    private TextView tv_toolbar_title;
    private TextView tv_done;
    /**
     * Set only by newInstance and not stored in the arguments, so a dialog recreated by the system
     * has no listener here, and resolveListener falls back to the parent or the activity.
     */
    private StaticQuestionsListener listener;

    private void setListener(StaticQuestionsListener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.static_questions_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_close = view.findViewById(R.id.iv_close);
        rv_list = view.findViewById(R.id.rv_list);
        tv_toolbar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_done = view.findViewById(R.id.tv_done);
        // The host activity is kept as the context for the adapter and for the warning toast.
        this.context = requireActivity();

        tv_toolbar_title.setText("Audit Assessment");

        if (getArguments() != null) {
            String model = getArguments().getString("staticQuestions");
            if (model != null) {
                // An argument of "[]" parses to an empty list, which setUpAdapter then replaces
                // with the defaults.
                staticQuestionList = getListFromJson(model, StaticQuestion.class);
                setUpAdapter();
            }
        }
        tv_done.setOnClickListener((View v1) -> {
            // every question needs a response and a remark
            boolean valid = true;
            // The loop stops at the first invalid entry. A response must be non-null and
            // non-empty, while a remark only has to be non-null, so an empty remark passes.
            for (StaticQuestion sq : staticQuestionList) {
                if (sq.getResponse() == null || sq.getResponse().isEmpty() || sq.getRemark() == null) {
                    valid = false;
                    break;
                }
            }

            if (valid) {
                // The listener receives the list before the connectivity check, so while offline
                // the data is still delivered but the dialog stays open.
                StaticQuestionsListener target = resolveListener();
                if (target != null) {
                    target.getStaticQuestions(staticQuestionList);
                }
                if (Utill.INSTANCE.isOnline(requireContext())) {
                    dismiss();
                }
            } else {
                CustomToast1.showToast(context, getString(R.string.audit_assessment_msg), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING);
            }
        });
        iv_close.setOnClickListener((View view1) -> {
            dismiss();
        });
    }


    /**
     * The explicitly set listener wins, then a parent fragment that implements the interface, then
     * the activity; null means the list is not delivered.
     */
    private StaticQuestionsListener resolveListener() {
        if (listener != null) {
            return listener;
        }
        if (getParentFragment() instanceof StaticQuestionsListener) {
            return (StaticQuestionsListener) getParentFragment();
        }
        if (getActivity() instanceof StaticQuestionsListener) {
            return (StaticQuestionsListener) getActivity();
        }
        return null;
    }

    private void setUpAdapter() {
        if (staticQuestionList == null || staticQuestionList.size() == 0) {
            generateStaticQuestions();
        }

        adapter = new StaticQuestionsAdapter(context, staticQuestionList, new StaticQuestionsAdapter.StaticQuestionListener() {
            @Override
            public void onSelectedQuestionResponse(int position, StaticQuestion model) {
                // Removing and re-inserting at the same index replaces the entry in place, so the
                // list's order and size stay the same.
                staticQuestionList.remove(position);
                staticQuestionList.add(position, model);
            }

            @Override
            public void onSelectedQuestionScore(int position, StaticQuestion model) {
                staticQuestionList.remove(position);
                staticQuestionList.add(position, model);
            }
        });
        rv_list.setAdapter(adapter);


    }

    public interface StaticQuestionsListener {
        void getStaticQuestions(List<StaticQuestion> list);
    }

    /**
     * The questions travel as a JSON string in the arguments so they survive fragment recreation;
     * the listener is attached directly to the instance.
     */
    public static StaticQuestionsDialogFrag2 newInstance(List<StaticQuestion> model, final StaticQuestionsListener listener) {
        Bundle args = new Bundle();
        args.putString("staticQuestions", getStringFromModel(model));
        StaticQuestionsDialogFrag2 fragment = new StaticQuestionsDialogFrag2();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Builds ten default questions grouped under Efficacy, Financial, Operational and
     * Relationship, each with an empty string and "NA" as its last two constructor arguments.
     */
    private void generateStaticQuestions() {
        staticQuestionList = new ArrayList<>();
        staticQuestionList.add(new StaticQuestion("Efficacy",
                "Have you discussed the open audit pointers updated by the Technical team?",
                "", "NA"));
        staticQuestionList.add(new StaticQuestion("Efficacy", "Does customer have any efficacy issue related to any pest ?",
                "", "NA"));
        staticQuestionList.add(new StaticQuestion("Financial", "Any Outstanding more than 90 days?",
                "", "NA"));
        staticQuestionList.add(new StaticQuestion("Operational", "Has the HE been adhering to the protocol and uses PPE during service?"
                , "", "NA"));
        staticQuestionList.add(new StaticQuestion("Operational", "Is the Customer aware of Complaint QR Code Procedure?"
                , "", "NA"));
        staticQuestionList.add(new StaticQuestion("Operational", "Any Escalation from the customer?"
                , "", "NA"));
        staticQuestionList.add(new StaticQuestion("Relationship",
                "Have you discussed the data\n" +
                        "on the Customer Connect portal?", "", "NA"));
        staticQuestionList.add(new StaticQuestion("Relationship",
                "Is BrareRen team responsive in terms of appointments, issues or emergencies? ",
                "", "NA"));
        staticQuestionList.add(new StaticQuestion("Relationship", "Does our technical audit staff identify relevant " +
                "and significant issues and risks?", "", "NA"));
        staticQuestionList.add(new StaticQuestion("Relationship", "Any new farming business opportunities?",
                "", "NA"));

    }

    /**
     * A new Gson instance is created on every call; serializing and parsing both go through here.
     */
    public static Gson getGson() {
        return new Gson();
    }

    /**
     * getParameterized builds the runtime type List<T>, so Gson creates tClass objects instead of
     * generic maps for the elements.
     */
    public <T> List<T> getListFromJson(String jsonArray, Class<T> tClass) {
        Type type = TypeToken.getParameterized(List.class, tClass).getType();
        return getGson().fromJson(jsonArray, type);
    }

    public static String getStringFromModel(Object model) {
        return getGson().toJson(model);
    }
}
