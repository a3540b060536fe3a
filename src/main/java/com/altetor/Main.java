/*
 * Prompts for a timestamp and then a secret on standard input, and prints their signature; if
 * input ends before either line arrives, nothing is printed.
 */
package com.altetor;

import com.altetor.common.utils.SignUtil;

import java.util.Scanner;

public class Main {

    public static void main(String[] args) {
        System.out.println("请输入时间戳");
        Scanner scanner = new Scanner(System.in);
        if (scanner.hasNextLine()) {
            String timestampStr = scanner.nextLine();
            System.out.println("请输入secret");
            if (scanner.hasNextLine()) {
                String secretStr = scanner.nextLine();
                System.out.println("sign:"+SignUtil.doSign(timestampStr, secretStr));
            }
        }

    }
}
