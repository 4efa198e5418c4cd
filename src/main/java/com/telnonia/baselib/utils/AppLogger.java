/*
 * Static logging facade: debug, info and warn hand their arguments to a private broadcaster that
 * calls the same method on each LogTree in the trees array. That array starts empty, so every call
 * does nothing until another array is assigned to trees.
 */
package com.telnonia.baselib.utils;

import java.util.ArrayList;

public final class AppLogger {

  private static final LogTree[] emptyTrees = new LogTree[0];
  /**
   * Volatile so a newly assigned array is seen by every thread; each loop reads the reference
   * once, so a swap never disturbs a loop already running.
   */
  static volatile LogTree[] trees;

  static {
    new ArrayList<>();
    trees = emptyTrees;
  }

  public static void debug(String message, Object... args) {
    broadcastTree.debug(message, args);
  }

  public static void info(String message, Object... args) {
    broadcastTree.info(message, args);
  }

  public static void warn(String message, Object... args) {
    broadcastTree.warn(message, args);
  }

  /**
   * Each tree keeps its tag in a ThreadLocal, so a tag set here applies only to later calls on the
   * current thread, and no method in this class clears it.
   */
  public static LogTree withTag(String tag) {
    for (LogTree tree : trees) {
      tree.tag.set(tag);
    }
    return broadcastTree;
  }

  // 将日志分发给所有已注册的 LogTree
  private static final LogTree broadcastTree = new LogTree() {

    @Override
    public void debug(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.debug(message, args);
      }
    }

    @Override
    public void info(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.info(message, args);
      }
    }

    @Override
    public void warn(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.warn(message, args);
      }
    }

    @Override
    public void error(Throwable t) {
      for (LogTree tree : trees) {
        tree.error(t);
      }
    }

  };

  public static abstract class LogTree {

    final ThreadLocal<String> tag = new ThreadLocal<>();

    public abstract void debug(String message, Object... args);

    public abstract void info(String message, Object... args);

    public abstract void warn(String message, Object... args);

    public abstract void error(Throwable t);

  }

}
