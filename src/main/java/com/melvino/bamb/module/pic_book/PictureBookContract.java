/*
 * Declares the picture-book screen's two requests, categories and a paged book list, and the three
 * view callbacks the presenter chooses between for each response.
 */
package com.melvino.bamb.module.pic_book;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.PicBookCategoryBean;
import com.melvino.bamb.model.PicBookListBean;

import java.util.List;

public class PictureBookContract {


    interface IPictureBookView extends BaseView {
        void setCategoryList(List<PicBookCategoryBean> categoryList);
        void setPicBookList(PicBookListBean listBean);
        void setEmpty();

    }
    interface IPictureBookPresenter {
      void getCategoryList();
      /**
       * menuId selects the category, and pageNum with pageSize select the page.
       */
      void getPicBookList(int menuId,int pageNum,int pageSize);




    }
}
