package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class RemoveListenerBinder {
    public static void bindRemoveListener(ViewGroup adParent, final View container, final ObservableRemoveView.RemoveListener listener) {
        if(adParent == null) {
            return;
        }

        if(container != null) {
            adParent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    do {
                        if (listener == null) {
                            break;
                        }

                        if (container == child) {
                            try {
                                listener.onRemoved();
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }while (false);
                }
            });
        } else {
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(adParent.getContext());
           adParent.addView(observableRemoveView, 0, 0);

           observableRemoveView.setRemoveListener(new ObservableRemoveView.RemoveListener() {
                @Override
                public void onRemoved() {
                    do {
                        if (listener == null) {
                            break;
                        }

                        try {
                            listener.onRemoved();
                        } catch (Exception e) {
                            break;
                        }
                    } while (false);
                }
            });
        }
    }
}
