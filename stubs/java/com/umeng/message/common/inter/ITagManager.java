// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves.
// The result type of TagManager's add and delete calls.
package com.umeng.message.common.inter;

public interface ITagManager {

    String SUCCESS = "ok";
    String FAIL = "fail";

    class Result {
        /** SUCCESS or FAIL. */
        public String status;
        /** How many more tags may be added. */
        public int remain;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
        }

        @Override
        public String toString() {
            return "status=" + status + ", remain=" + remain;
        }
    }
}
