// Stand-in for the GDT ad SDK's download confirmation answer.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
