package com.altetor;

import com.altetor.common.utils.SignUtil;

import java.util.Scanner;

public class Main {

    public static void main(String[] args) {
        System.out.println("请输入时间戳");
        Scanner timestamp = new Scanner(System.in);
        if (timestamp.hasNextLine()) {
            String timestampStr = timestamp.nextLine();
            System.out.println("请输入secret");
            Scanner secret = timestamp;
            if (secret.hasNextLine()) {
                String secretStr = secret.nextLine();
                System.out.println("sign:"+SignUtil.doSign(timestampStr, secretStr));
            }
        }

    }
}
