package app.task;

/**
 * Unlike Task and Job, a Work has no tag and no uniqueness check.
 */
public interface Work {
  /**
   * Executes this work.
   */
  void run();
}
