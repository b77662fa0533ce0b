/*
 * Groups the requests a presenter accepts (ranking pages, book info, read records, play counts and
 * an image download) with the callbacks a view receives for them.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.lzy.okgo.model.Progress;

import java.util.HashMap;
import java.util.List;

public class ReadPicBookContract {

    /**
     * Package-private, so only classes in this package can name the presenter side.
     */
    interface IReadPicBookPresenter {
        void getPicRanking(int pic_book_id,int pageNum,int pageSize);
        void getBookInfo(int pic_book_id);
        /**
         * The read data is nested under two integer keys, down to one SaveClickLearnBean per
         * entry.
         */
        void postRecordRead(int record_id, HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> data);
        void postPlayNum(int retell_id);
        void downloadImg(String imgurl,String url,String file_name);
    }

    /**
     * Public and extending BaseView, so an implementer also takes on that interface's methods.
     */
    public interface IReadPicBookView extends BaseView {
        void setPicRanking(PicRankingBean data);
        void setBookInfo(List<BookInfoBean> data);
        void downloadSuccess(Progress progress);
        void downloadFail();
        void setEmpty();
        void postRecordRead(SubmitTaskResultBean data);
    }

}
