/*
 * Reports SDK results to Unity as flat JSON objects. Each public method lists key/value pairs that
 * begin with msgtype from MsgType followed by result. sendPairs turns them into a JSON string with
 * GetJsonStr and passes it to the SdkCallUnityBack method of the DontDestroyOnLoadScript object
 * through UnityPlayer.UnitySendMessage. If building the JSON fails, nothing is sent.
 */
package vn.pelnovia.mongkiem.tieudao;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONStringer;

class UnityMsgSender {
    public static void sendPhoneDiskPowerResult(int result, String message) {
        sendPairs("msgtype", MsgType.REQUEST_PHONEDISK_WITERPOWER, "result", result, "msg", toDefaultString(message));
    }

    public static void sendInit(int result, String message) {
        sendPairs("msgtype", MsgType.INIT_SDK, "result", result, "msg", toDefaultString(message));
    }

    public static void sendLoginSucess(String userId, String token, String userName, String appId) {
        // The msg value is a fixed success text rather than caller input; a null userId, token,
        // userName or appId is sent as an empty string.
        sendPairs("msgtype", MsgType.LOGIN, "result", ResultType.OK, "msg", toDefaultString("登陆成功"), "userId", toDefaultString(userId), "token", toDefaultString(token), "userName", toDefaultString(userName), "appId", toDefaultString(appId));
    }

    public static void sendLoginFailed(String message) {
        sendPairs("msgtype", MsgType.LOGIN, "result", ResultType.FAILED, "msg", toDefaultString(message));
    }

    public static void sendSwitchSucess(String userId, String token, String userName) {
        sendPairs("msgtype", MsgType.SDK_SWITCH_ACCOUNT, "result", ResultType.OK, "msg", toDefaultString("切换账号成功"), "userId", toDefaultString(userId), "token", toDefaultString(token), "userName", toDefaultString(userName));
    }

    public static void sendSwitchFailed(String message) {
        sendPairs("msgtype", MsgType.SDK_SWITCH_ACCOUNT, "result", ResultType.FAILED, "msg", toDefaultString(message));
    }

    public static void sendLogout(int result, String message) {
        sendPairs("msgtype", MsgType.LOGOUT, "result", result, "msg", toDefaultString(message));
    }
    public static void sendRelogin(int result, String message) {
        sendPairs("msgtype", MsgType.ReLogin, "result", result, "msg", toDefaultString(message));
    }

    public static void sendExit(int result) {
        // The only message without a msg key: sendExit(ResultType.OK) sends
        // {"msgtype":5,"result":1}.
        sendPairs("msgtype", MsgType.EXIT, "result", result);
    }

    public static void sendPay(int result, String message) {
        sendPairs("msgtype", MsgType.PAY, "result", result, "msg", toDefaultString(message));
    }

    public static void sendReport(int result, String message) {
        sendPairs("msgtype", MsgType.Report, "result", result, "msg", toDefaultString(message));
    }

    public static void sendVerifyRealNameSucess(String uid, int age, boolean realName, boolean resumeGame, String message) {
        // age and the two flags are autoboxed to Integer and Boolean, so they go out as a JSON
        // number and JSON booleans.
        sendPairs("msgtype", MsgType.VerifyRealName, "result", ResultType.OK, "userId", toDefaultString(uid), "age", age, "realName", realName, "resumeGame", resumeGame, "msg", toDefaultString(message));
    }

    public static void sendVerifyRealNameFailed(String message) {
        sendPairs("msgtype", MsgType.VerifyRealName, "result", ResultType.FAILED, "msg", toDefaultString(message));
    }

    /**
     * Reads args as alternating key and value: pair i is args[2i] and args[2i+1]. A trailing odd
     * element is ignored, and a null or unsupported value is written as "<typeerror>". Any
     * exception, such as a non-String key, returns an empty string.
     */
    public static String GetJsonStr(Object[] args)
    {
        try
        {
            JSONStringer stringer = (new JSONStringer()).object();
            for (int i = 0; i < args.length / 2; i++)
            {
                String k = (String)args[i * 2 + 0];
                Object v = args[i * 2 + 1];
                if (v instanceof Integer)
                {
                    stringer = stringer.key(k).value((Integer)v);
                }
                else if (v instanceof Double)
                {
                    // JSONStringer rejects NaN and infinite doubles with an exception, which turns
                    // the whole message into an empty string.
                    stringer = stringer.key(k).value((Double)v);
                }
                else if (v instanceof Float)
                {
                    // A Float is widened to double before it is written.
                    stringer = stringer.key(k).value(((Float)v).floatValue());
                }
                else if (v instanceof Long)
                {
                    stringer = stringer.key(k).value((Long)v);
                }
                else if (v instanceof Boolean)
                {
                    stringer = stringer.key(k).value((Boolean)v);
                }
                else if (v instanceof String)
                {
                    stringer = stringer.key(k).value((String)v);
                }
                else if (v instanceof JSONArray)
                {
                    stringer = stringer.key(k).value((JSONArray)v);
                }
                else if (v instanceof List)
                {
                    /** @noinspection unchecked */
                    stringer = stringer.key(k).value((List<Object>)v);
                }
                else
                {
                    stringer = stringer.key(k).value("<typeerror>");
                }
            }

            stringer.endObject();

            return stringer.toString();
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    private static void sendPairs(Object... args)
    {
        String json = GetJsonStr(args);
        // An empty string means GetJsonStr failed, so the message is dropped; a built object is
        // never empty because it has at least its braces.
        if(TextUtils.isEmpty(json)){
            return;
        }
        send(json);
    }

    private static void send(String msgJson)
    {
        // Unity looks up the GameObject by name and calls the named method on it, so renaming
        // either on the Unity side breaks every message.
        UnityPlayer.UnitySendMessage("DontDestroyOnLoadScript", "SdkCallUnityBack", msgJson);
    }

    /**
     * Maps null to an empty string, so a missing text is sent as "" instead of "<typeerror>".
     */
    private static String toDefaultString(String src)
    {
        if(src == null)
            return "";

        return src;
    }
}
