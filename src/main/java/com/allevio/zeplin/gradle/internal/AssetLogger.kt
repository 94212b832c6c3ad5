/*
 * Formats console output for the plugin by wrapping messages in ANSI color escapes, while the
 * Logger extensions add a fixed tag before delegating.
 */
package com.allevio.zeplin.gradle.internal

import org.gradle.api.logging.Logger

private const val PURPLE = "\u001b[35m"
private const val YELLOW = "\u001b[33m"
/**
 * Printed after each message so the color does not spill into later console output.
 */
private const val RESET = "\u001b[0m"
private const val RED = "\u001b[31m"
private const val GREEN: String = "\u001b[32m"
private const val TAG: String = "[Zeplin Asset Downloader]"

internal fun info(text: String) = println("${PURPLE}  $text $RESET")
internal fun warn(text: String) = println("${YELLOW}  $text $RESET")
internal fun success(text: String) = println("${GREEN} $text $RESET")
internal fun error(text: String) = println("$RED $text $RESET")

internal fun Logger.i(message: String) = info("$TAG $message")

/**
 * Uses the two-argument call only when a throwable is supplied.
 */
internal fun Logger.w(message: String, throwable: Throwable? = null) {
  if (throwable != null) warn("$TAG $message", throwable) else warn("$TAG $message")
}

internal fun Logger.e(message: String, throwable: Throwable? = null) {
  if (throwable != null) error("$TAG $message", throwable) else error("$TAG $message")
}
