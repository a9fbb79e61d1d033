/*
 * Carries a server result code and message as an unchecked exception, with the detail message
 * taken from a fixed default per known code whenever the server message is empty.
 */
package cn.solnolia.manager.net;

public class ApiException extends RuntimeException {
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private int code;
    private String msg;

    /**
     * The detail message is resolved first, so getMessage() can show default text while getMsg()
     * keeps the server's own text; for example (4, "") yields the re-login default as the message
     * and "" as msg.
     */
    public ApiException(int resultCode, String msg) {
        this(getApiExceptionMessage(resultCode, msg));
        this.code = resultCode;
        this.msg = msg;
    }

    /**
     * Leaves code at 0 and msg null.
     */
    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Codes not listed give an empty string even when a message is passed in.
     */
    private static String getApiExceptionMessage(int code, String message) {
        switch (code) {
            case -1:// 业务失败
                return message.isEmpty() ? "操作失败" : message;

            case -2:// 客户端传输参数有误
                return message.isEmpty() ? "提交的参数非法，或一些参数不存在" : message;

            case 5:// 没有权限
                return message.isEmpty() ? "没有操作该功能的权限" : message;

            case -500:// 内部服务异常
                return message.isEmpty() ? "服务器异常" : message;

            case 4: // 登陆失效
                return message.isEmpty() ? "登陆失效需要重登录" : message;

            case 2: // 等待，表示还需要再次请求
                return message.isEmpty() ? "等待，表示还需要再次请求" : message;

            case 3: // 警告，一般不常见
                return message.isEmpty() ? "警告，一般不常见" : message;
            default:
                break;
        }
        return "";
    }
}
