// Replacement for the step-counter module's route provider (com.youbale.stepcounter, which no registry serves),
// registered by the route tables under /step/IModuleStepService: when the program looks it up, it starts the
// app's step counting.
package com.youbale.stepcounter.router;

import android.content.Context;

import com.quavafen.stepaward.base.router.IModuleStepService;

import unnamed.StepService;

public class ModuleStepService implements IModuleStepService {

    @Override
    public void init(Context context) {
        StepService.getInstance(context).start();
    }
}
