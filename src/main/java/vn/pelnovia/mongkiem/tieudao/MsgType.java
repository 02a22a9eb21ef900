/*
 * Integer codes that UnityMsgSender writes under the msgtype key, so the receiving side can tell
 * which SDK event a message reports.
 */
package vn.pelnovia.mongkiem.tieudao;

class MsgType
{
    public final static int REQUEST_PHONEDISK_WITERPOWER = 0;
    public final static int INIT_SDK = 1;
    public final static int LOGIN = 2;
    public final static int LOGOUT = 3;
    public final static int PAY = 4;
    public final static int EXIT = 5;
    public final static int Report = 6;
    public final static int ReLogin = 7;
    public final static int SDK_SWITCH_ACCOUNT = 8;
    public final static int VerifyRealName = 9;
}
