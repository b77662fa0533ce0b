/*
 * Fetches picture-book categories and a paged book list over HTTP through OkGoUtils and sends each
 * result to the view. Non-empty data goes to setCategoryList or setPicBookList, and null or empty
 * data goes to setEmpty. A failed request goes to getError with the exception's message. Each
 * request is given the view, and the activity goes to every GsonCallback.
 */
package com.melvino.bamb.module.pic_book;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.PicBookCategoryBean;
import com.melvino.bamb.model.PicBookListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class PictureBookPresenter implements PictureBookContract.IPictureBookPresenter {
    private PictureBookContract.IPictureBookView bookView;
    /**
     * Given to each GsonCallback constructor and not used anywhere else.
     */
    private Activity activity;
    public PictureBookPresenter(PictureBookContract.IPictureBookView view,Activity activity){
        this.bookView =view;
        this.activity = activity;
    }

    @Override
    public void getCategoryList() {
        OkGoUtils.get(bookView, GlobalConstants.CATEGORY_LIST_URL ,
                null, new GsonCallback<Results<List<PicBookCategoryBean>>>(activity) {
                    @Override
                    public void onSuccess(Response<Results<List<PicBookCategoryBean>>> response) {
                        // A null list and an empty list both lead to setEmpty, so setCategoryList
                        // only ever gets at least one category.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            bookView.setCategoryList(response.body().getData());
                        } else {
                            bookView.setEmpty();
                        }
                    }

                    @Override
                    public void onError(Response<Results<List<PicBookCategoryBean>>> response) {
                        bookView.getError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getPicBookList(int menuId, int pageNum, int pageSize) {
        HashMap<String,Object> paramsMap = new HashMap<>();
        // These become the request parameters, so menuId 3, pageNum 1 and pageSize 20 send id=3,
        // page=1, page_size=20.
        paramsMap.put("id",menuId);
        paramsMap.put("page",pageNum);
        paramsMap.put("page_size",pageSize);
        OkGoUtils.get(bookView, GlobalConstants.PIC_BOOK_LIST_URL ,
                paramsMap, new GsonCallback<Results<PicBookListBean>>(activity) {
                    @Override
                    public void onSuccess(Response<Results<PicBookListBean>> response) {
                        PicBookListBean listBean = response.body().getData();
                        // getList is only called after the bean is checked for null, so a response
                        // with no data goes to setEmpty below instead of failing here.
                        List<PicBookListBean.ListBean> listBeans = listBean == null ? null : listBean.getList();
                        if (listBean == null|| listBeans == null || listBeans.size() <= 0) {
                            bookView.setEmpty();
                        } else {
                            // The whole bean is passed, not just its list, so the view also gets
                            // the bean's other fields.
                            bookView.setPicBookList(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<Results<PicBookListBean>> response) {
                        bookView.getError(response.getException().getMessage());
                    }
                });
    }
}
