/*
 * Holds a second set of seven-digit string codes, all starting with "1002" and running from
 * 1002409 to 1002472, each in a static final field named CODE_ followed by its own value. The
 * class has no logic. The private constructor and the INSTANCE field leave exactly one object, and
 * callers read the constants statically. Java copies such literal constants into the callers'
 * class files at compile time, so a changed value needs those callers recompiled.
 */
package app.codes;

import org.jetbrains.annotations.NotNull;

/**
 * 错误码常量
 */
public final class ErrorCodes {

  /**
   * Built once when the class loads and held in a final field; it has no state, so the constants
   * are reached the same way with or without it.
   */
  @NotNull
  public static final ErrorCodes INSTANCE = new ErrorCodes();

  /**
   * Odd values step by 2 from 1002409 to 1002421; from 1002421 the values are consecutive up to
   * 1002433.
   */
  @NotNull
  public static final String CODE_1002409 = "1002409";

  @NotNull
  public static final String CODE_1002411 = "1002411";

  @NotNull
  public static final String CODE_1002413 = "1002413";

  @NotNull
  public static final String CODE_1002415 = "1002415";

  @NotNull
  public static final String CODE_1002417 = "1002417";

  @NotNull
  public static final String CODE_1002419 = "1002419";

  @NotNull
  public static final String CODE_1002421 = "1002421";

  @NotNull
  public static final String CODE_1002422 = "1002422";

  @NotNull
  public static final String CODE_1002423 = "1002423";

  @NotNull
  public static final String CODE_1002424 = "1002424";

  @NotNull
  public static final String CODE_1002425 = "1002425";

  @NotNull
  public static final String CODE_1002426 = "1002426";

  @NotNull
  public static final String CODE_1002427 = "1002427";

  @NotNull
  public static final String CODE_1002428 = "1002428";

  @NotNull
  public static final String CODE_1002429 = "1002429";

  @NotNull
  public static final String CODE_1002430 = "1002430";

  @NotNull
  public static final String CODE_1002431 = "1002431";

  @NotNull
  public static final String CODE_1002432 = "1002432";

  @NotNull
  public static final String CODE_1002433 = "1002433";

  /**
   * 1002434 has no constant, so 1002433 is followed by 1002435; the run is then consecutive to
   * 1002449, after which 1002450 and 1002452 are skipped.
   */
  @NotNull
  public static final String CODE_1002435 = "1002435";

  @NotNull
  public static final String CODE_1002436 = "1002436";

  @NotNull
  public static final String CODE_1002437 = "1002437";

  @NotNull
  public static final String CODE_1002438 = "1002438";

  @NotNull
  public static final String CODE_1002439 = "1002439";

  @NotNull
  public static final String CODE_1002440 = "1002440";

  @NotNull
  public static final String CODE_1002441 = "1002441";

  @NotNull
  public static final String CODE_1002442 = "1002442";

  @NotNull
  public static final String CODE_1002443 = "1002443";

  @NotNull
  public static final String CODE_1002444 = "1002444";

  @NotNull
  public static final String CODE_1002445 = "1002445";

  @NotNull
  public static final String CODE_1002446 = "1002446";

  @NotNull
  public static final String CODE_1002447 = "1002447";

  @NotNull
  public static final String CODE_1002448 = "1002448";

  @NotNull
  public static final String CODE_1002449 = "1002449";

  @NotNull
  public static final String CODE_1002451 = "1002451";

  @NotNull
  public static final String CODE_1002453 = "1002453";

  @NotNull
  public static final String CODE_1002454 = "1002454";

  @NotNull
  public static final String CODE_1002455 = "1002455";

  @NotNull
  public static final String CODE_1002457 = "1002457";

  @NotNull
  public static final String CODE_1002458 = "1002458";

  @NotNull
  public static final String CODE_1002459 = "1002459";

  @NotNull
  public static final String CODE_1002460 = "1002460";

  @NotNull
  public static final String CODE_1002461 = "1002461";

  @NotNull
  public static final String CODE_1002462 = "1002462";

  /**
   * The widest gap in this class: 1002463 through 1002468 are not declared, and the last four
   * values, 1002469 to 1002472, are consecutive.
   */
  @NotNull
  public static final String CODE_1002469 = "1002469";

  @NotNull
  public static final String CODE_1002470 = "1002470";

  @NotNull
  public static final String CODE_1002471 = "1002471";

  @NotNull
  public static final String CODE_1002472 = "1002472";

  /**
   * Empty and private, so no code outside this class can create another instance.
   */
  private ErrorCodes() {

  }
}
