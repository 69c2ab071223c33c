/*
 * Returns a random int below end, raising any result under start to start; end 0 throws
 * ArithmeticException.
 */
package com.sytenia.design.forusall.FragmentsHome.zerogravityanimation;

import java.util.Random;

public class RandomUtil {

  public static int generateRandomBetween(int start, int end) {
    Random random = new Random();
    int generate = random.nextInt(Integer.MAX_VALUE - 1) % end;

    if(generate < start)
      generate = start;
    return generate;
  }
}
