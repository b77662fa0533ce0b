/*
 * Sends the word preview screen's four network requests: two fetches (the word list and the
 * exercise list for an id) and two submissions (a recording's score and mp3, and the chosen
 * exercise options). Each request builds a parameter map and posts it through OkGoUtils with the
 * view and a GsonDialogCallback. Results go back only through the IWordPreviewView held since
 * construction. Both fetches send a missing or empty payload to the same setEmpty call, and both
 * submissions report through postWordPreview(boolean).
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordPreviewPresenter implements WordPreviewContract.IWordPreviewPresenter {

    /**
     * Passed to every GsonDialogCallback; the fetches pass true as its second argument and the
     * submissions pass false.
     */
    private Activity activity;
    private WordPreviewContract.IWordPreviewView wordPreviewView;

    public WordPreviewPresenter(WordPreviewContract.IWordPreviewView wordPreviewView, Activity activity) {
        this.wordPreviewView = wordPreviewView;
        this.activity = activity;
    }

    @Override
    public void getWordPreviewList(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        OkGoUtils.post(wordPreviewView, GlobalConstants.WORD_PREVIEW_LIST_URL, hashMap, new GsonDialogCallback<Results<WordPreviewListBean>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<WordPreviewListBean>> response) {
                WordPreviewListBean data = response.body().getData();
                // The list is read null-safely, so a null data object, a null list and an empty
                // list all end in setEmpty.
                List<WordPreviewListBean.ListBean> listBeans = data != null ? data.getList() : null;
                if (listBeans != null && listBeans.size() > 0) {
                    // The whole bean is passed on, not just the extracted list.
                    wordPreviewView.setWordPreviewList(response.body().getData());
                } else {
                    wordPreviewView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<WordPreviewListBean>> response) {
                // super.onError runs first, then the exception's message reaches the view as an
                // error string.
                super.onError(response);
                wordPreviewView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getExerciseList(int id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        OkGoUtils.post(wordPreviewView, GlobalConstants.EXERCISE_LIST_URL, paramsMap, new GsonDialogCallback<Results<List<ExerciseBean>>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<List<ExerciseBean>>> response) {
                // A null or empty exercise list goes to the same setEmpty as an empty word list.
                List<ExerciseBean> data = response.body().getData();
                if (data != null && data.size() > 0) {
                    wordPreviewView.setExerciseList(data);
                } else {
                    wordPreviewView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<ExerciseBean>>> response) {
                super.onError(response);
                wordPreviewView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void postWordPreview(int id, String score, String mp3) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // The score is sent as the caller's string, unparsed.
        paramsMap.put("score", score);
        paramsMap.put("mp3", mp3);
        // The response body is never read, so any success response counts as a saved recording.
        OkGoUtils.post(wordPreviewView, GlobalConstants.RECORD_READ_WORD, paramsMap, new GsonDialogCallback<Results<WordPreviewListBean>>(activity, false, "") {
            @Override
            public void onSuccess(Response<Results<WordPreviewListBean>> response) {
                wordPreviewView.postWordPreview(true);
            }

            @Override
            public void onError(Response<Results<WordPreviewListBean>> response) {
                super.onError(response);
                wordPreviewView.postWordPreview(false);
            }
        });
    }

    @Override
    public void postExercise(int id, HashMap<Integer, SavePageOptionBean> saveOptions) {
        // Joins each chosen option's id with commas. For example, values with option ids 4 and 9
        // build "4,9," and the trim below leaves "4,9". The order follows the HashMap's iteration,
        // not the order the options were picked, and an empty map sends an empty option string.
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry entry : saveOptions.entrySet()) {
            SavePageOptionBean pageOptionBean = (SavePageOptionBean) entry.getValue();
            stringBuilder.append(pageOptionBean.getOption_id()).append(",");
        }
        // Drop the trailing comma
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("option", stringBuilder.toString());
        OkGoUtils.post(wordPreviewView, GlobalConstants.EXERCISE_SUBMIT_URL, paramsMap, new GsonDialogCallback<Results<WordPreviewListBean>>(activity, false, "") {
            @Override
            public void onSuccess(Response<Results<WordPreviewListBean>> response) {
                // The exercise submission reports through the same postWordPreview callback as a
                // recording submission.
                wordPreviewView.postWordPreview(true);
            }

            @Override
            public void onError(Response<Results<WordPreviewListBean>> response) {
                super.onError(response);
                wordPreviewView.postWordPreview(false);
            }
        });
    }
}
