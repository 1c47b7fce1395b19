/*
 * Formats a millisecond duration as localized hour, minute, second and millisecond parts. Counts
 * above one use plural message keys, and no space goes before a unit when the locale is Chinese.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.SystemUtil;

public class BaseUtil {

    public static String getTimeUsedStr(long timeUsed) {
        // For 3723004 ms: hours 1; minutes 123004/60000 = 2; seconds 3004/1000 = 3; milliseconds
        // 4.
        long hours          = timeUsed / 3600000;
        long minutes        = timeUsed % 3600000 / 60000;
        long seconds        = timeUsed %  60000  / 1000;
        long millisenconds  = timeUsed % 1000;

        StringBuilder str = new StringBuilder();
        boolean isZh = SystemUtil.isZH();

        if (hours > 0) {
            str.append(hours);
            if (!isZh) {
                str.append(" ");
            }
            str.append(Messages.getMessage("tool.util.base_util.hour" + (hours > 1 ? "s" : "")));
        }

        if (minutes > 0) {
            str.append(minutes);
            if (!isZh) {
                str.append(" ");
            }
            str.append(Messages.getMessage("tool.util.base_util.minute" + (minutes > 1 ? "s" : "")));
        }

        if (seconds > 0) {
            str.append(seconds);
            if (!isZh) {
                str.append(" ");
            }
            str.append(Messages.getMessage("tool.util.base_util.second" + (seconds > 1 ? "s" : "")));
        }

        // Unlike the other parts, zero milliseconds are still shown for non-negative input, so
        // 60000 gives one minute plus a 0 millisecond entry.
        if (millisenconds >= 0) {
            str.append(millisenconds);
            if (!isZh) {
                str.append(" ");
            }
            str.append(Messages.getMessage("tool.util.base_util.millsecond" + (millisenconds > 1 ? "s" : "")));
        }
        return str.toString();
    }
    
    
}
