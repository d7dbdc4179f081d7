/*
 * Process-wide holder for the client OS, model, hardware id and email CC list, written by static
 * setters and read back by static getters. Each value stays null until its setter is called.
 * setEmailCC keeps the given array reference itself, so later changes to that array show through
 * getEmailCC.
 */
package com.cydador.logger;

public class LoggerUtils {
    private static String clientOS;
    private static String clientModel;
    private static String clientHwId;
    private static String[] emailCC;

    public static void setClientOS(String clientOS) {
        LoggerUtils.clientOS = clientOS;
    }

    public static void setClientModel(String clientModel) {
        LoggerUtils.clientModel = clientModel;
    }

    public static void setClientHwId(String clientHwId) {
        LoggerUtils.clientHwId = clientHwId;
    }

    public static void setEmailCC(String[] emailCC) {
        LoggerUtils.emailCC = emailCC;
    }

    public static String getClientOS() {
        return clientOS;
    }

    public static String getClientModel() {
        return clientModel;
    }

    public static String getClientHwId() {
        return clientHwId;
    }

    public static String[] getEmailCC() {
        return emailCC;
    }
}
