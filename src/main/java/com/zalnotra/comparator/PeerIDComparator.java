/*
 * Orders VideoItemToMany items by a text key built from each peer id, in which Chinese characters
 * are replaced by their first pinyin reading from PinyinHelper. compare rebuilds both keys on
 * every call and compares them as Strings. The isUp flag, set through setisUp before sorting,
 * chooses ascending or descending order.
 */
package com.zalnotra.comparator;

import com.zalnotra.ui.holder.VideoItemToMany;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.Comparator;

public class PeerIDComparator implements Comparator<VideoItemToMany> {
    /**
     * Shared by every compare call. Changing it while a sort is running would give that sort
     * inconsistent answers.
     */
    public boolean isUp = true;

    public String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        String outputString = "";
        char[] input = inputString.trim().toCharArray();
        try {
            for (int i = 0; i < input.length; i++) {
                // Only characters in U+4E00..U+9FA5 go through pinyin conversion, and temp[0]
                // keeps just the first reading when a character has several.
                if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i],format);
                    outputString += temp[0];

                }
                else if(input[i] >= 65 && input[i] <= 90){
                    outputString += Character.toString(input[i]);
                    outputString = outputString.toLowerCase();
                }
                else {
                   outputString += java.lang.Character.toString(input[i]);
                }
            }
        }catch (Exception e) {
           e.printStackTrace();
        }
        return outputString;
    }

    public void setisUp(boolean isUp){
        this.isUp = isUp;
    }

    @Override
    public int compare(VideoItemToMany lp, VideoItemToMany rp) {
        String leftPingYin = getPingYin(lp.getPeerid());
        String rightPingYin = getPingYin(rp.getPeerid());
        // The descending case swaps the operands rather than negating, so for keys "ab" and "b"
        // ascending puts "ab" first and descending puts "b" first.
        if (isUp) {
            return leftPingYin.compareTo(rightPingYin);
        }
            return rightPingYin.compareTo(leftPingYin);
    }
}
