/*
 * Holds an EPT result bean together with a flag saying whether submitting the EPT succeeded. Both
 * fields are public, so the accessors are only one way to reach them.
 */
package com.melvino.bamb.model.event;

import com.melvino.bamb.model.EPTResultBean;

public class EventEPTResultBean {

    public EPTResultBean resultBean;
    public boolean submitEPTSuccess;

    public EPTResultBean getResultBean() {
        return resultBean;
    }

    public boolean isSubmitEPTSuccess() {
        return submitEPTSuccess;
    }

    public void setResultBean(EPTResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public void setSubmitEPTSuccess(boolean submitEPTSuccess) {
        this.submitEPTSuccess = submitEPTSuccess;
    }
}
