/*
 * Lists the four screen edges plus a RANDOM choice of direction.
 */
package com.sytenia.design.forusall.FragmentsHome.zerogravityanimation.direction;

public enum Direction {
  TOP, LEFT, RIGHT, BOTTOM, RANDOM
}
