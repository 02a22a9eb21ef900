/*
 * Event codes for reporting game progress, from first registration to a successful recharge. They
 * are held as decimal strings "1" to "27" rather than ints, so they must be compared with equals
 * and passed wherever a string is expected.
 */
package vn.pelnovia.mongkiem.tieudao;

class ReportType
{
    /**
     * Numbering starts at "1"; no constant uses "0".
     */
    public final static String FirstRegister = "1";
    public final static String CreatRole = "2";
    public final static String EnterGame = "3";
    public final static String RoleLevelUp = "4";
    public final static String EnterGameLevel = "5";
    public final static String SwitchAccount = "6";
    public final static String ExitGame = "7";
    public final static String AppActive = "8";
    public final static String AppUpdate = "9";
    public final static String AppDownLoad = "10";
    public final static String OpenSdkView = "11";
    public final static String SdkLoginSucess = "12";
    public final static String LoginRole = "13";
    public final static String StartGuide = "14";
    public final static String OverGuide = "15";
    public final static String UserCertification = "16";
    public final static String LoginFailed = "17";
    public final static String AntiAddictionKickOff = "18";
    public final static String FPS = "19";
    public final static String SelectSeverEnd = "20";
    public final static String GetServerList = "21";
    public final static String GetServerListSuccess = "22";
    public final static String GetGameVersion = "23";
    public final static String GetGameVersionSuccess = "24";
    public final static String StartExtractResource = "25";
    public final static String ExtractResourceSuccess = "26";
    public final static String RechargeSuccess = "27";
}
