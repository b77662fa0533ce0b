/*
 * Presenter that turns the reading screen's requests into HTTP calls and passes the results back
 * to the view. The calls cover picture-book ranking, a play-count increment, book info, submission
 * of recorded page clicks, and a page-file download. Each method builds a parameter map and hands
 * it to OkGoUtils together with the view and a callback. The callbacks send data to a view setter,
 * to setEmpty when the payload is null or empty, or to getError with the exception message. The
 * view and activity are fixed at construction and shared by every callback; no other state is kept
 * between calls.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Convert;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SavePageClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadPicBookPresenter implements ReadPicBookContract.IReadPicBookPresenter {

    /**
     * Receives every result and is also passed to OkGoUtils with each request.
     */
    private ReadPicBookContract.IReadPicBookView bookView;
    /**
     * Passed into each callback's constructor and used nowhere else here.
     */
    private Activity activity;

    public ReadPicBookPresenter(ReadPicBookContract.IReadPicBookView bookView, Activity activity) {
        this.bookView = bookView;
        this.activity = activity;
    }

    /**
     * 绘本排名
     *
     * @param classId     班级ID
     * @param currentPage 页码
     * @param pageTotal   每页
     */
    @Override
    public void getPicRanking(int classId, int currentPage, int pageTotal) {
        // The class id is sent under the key "id", alongside the paging values "page" and
        // "page_size".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", classId);
        map.put("page", currentPage);
        map.put("page_size", pageTotal);
        OkGoUtils.get(bookView, GlobalConstants.PIC_BOOK_RANK_URL, map, new GsonDialogCallback<Results<PicRankingBean>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<PicRankingBean>> response) {
                // Data that is present but has a count of 0 is handled like null data, so the view
                // shows its empty state instead of an empty ranking.
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    bookView.setPicRanking(response.body().getData());
                } else {
                    bookView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<PicRankingBean>> response) {
                // Only the exception's message reaches the view.
                bookView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * 排名点击
     *
     * @param bookId 书本ID
     */
    @Override
    public void postPlayNum(int bookId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bookId);
        // The response body is ignored, so a successful increment causes no view update.
        OkGoUtils.post(bookView, GlobalConstants.PIC_BOOK_RANK_ADD_PLAY_URL, map, new GsonCallback<Results<String>>(activity) {
            @Override
            public void onSuccess(Response<Results<String>> response) {

            }
        });
    }

    /**
     * 图书信息
     */
    @Override
    public void getBookInfo(int classId) {
        HashMap<String, Object> map = new HashMap<>();
        // The argument is named classId, but it is sent as "id", the same key the ranking request
        // uses.
        map.put("id", classId);
        OkGoUtils.get(bookView, GlobalConstants.BOOK_INFO_URL, map, new GsonCallback<Results<List<BookInfoBean>>>(activity) {
            @Override
            public void onSuccess(Response<Results<List<BookInfoBean>>> response) {
                // A null or zero-length list both lead to setEmpty.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    bookView.setBookInfo(response.body().getData());
                } else {
                    bookView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<BookInfoBean>>> response) {
                bookView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * 完成阅读提交
     *
     * @param task_id 任务ID
     */
    @Override
    public void postRecordRead(int task_id, HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> savePageRecords) {
        // Flattens the nested map into one bean per outer key: the outer key becomes
        // content_library_item_id and the inner map's values become its item list, while the inner
        // keys are dropped. For example, {5:{0:a,2:b}, 7:{1:c}} becomes [{5,[a,b]}, {7,[c]}], with
        // the order set by HashMap iteration rather than by key order.
        List<SavePageClickLearnBean> mSavePageClickLearnBeans = new ArrayList<>();
        for (Map.Entry<Integer, HashMap<Integer, SaveClickLearnBean>> integerSavePageRecordBeanHashMap : savePageRecords.entrySet()) {
            SavePageClickLearnBean savePageClickLearnBean = new SavePageClickLearnBean();
            savePageClickLearnBean.setContent_library_item_id(integerSavePageRecordBeanHashMap.getKey());
            List<SaveClickLearnBean> saveItem = new ArrayList<>();
            for (SaveClickLearnBean saveClickLearnBean : integerSavePageRecordBeanHashMap.getValue().values()) {
                saveItem.add(saveClickLearnBean);
            }
            savePageClickLearnBean.setItem(saveItem);
            mSavePageClickLearnBeans.add(savePageClickLearnBean);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", task_id);
        // The whole list is sent as a single JSON string field, not as nested form parameters.
        map.put("list", Convert.toJson(mSavePageClickLearnBeans));
        OkGoUtils.post(bookView, GlobalConstants.BOOK_RECORD_READ, map, new GsonDialogCallback<Results<SubmitTaskResultBean>>(activity, false, "正在提交") {
            @Override
            public void onSuccess(Response<Results<SubmitTaskResultBean>> response) {
                // The data is passed through unchecked, so a null payload reaches the view as
                // null.
                bookView.postRecordRead(response.body().getData());
            }
        });
    }

    /**
     * 绘本下载
     */
    @Override
    public void downloadImg(String tag, String file_url, String name) {
        // The request URL is the download base plus file_url; name and tag are passed through to
        // OkGoUtils unchanged.
        OkGoUtils.getFile(bookView, tag, null, null, FileConfig.PIC_BOOK_DOWNLOAD_URL + file_url, name, new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // onSuccess is empty, so the view learns of progress, and of completion, only
                // through these progress calls.
                bookView.downloadSuccess(progress);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The superclass handling runs first, then the view is told the download failed.
                bookView.downloadFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });
    }
}
