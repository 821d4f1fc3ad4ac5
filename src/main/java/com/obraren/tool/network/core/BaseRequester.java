package com.obraren.tool.network.core;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.GenericTypeResolver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 请求器
 */

public abstract class BaseRequester implements Requester {
    protected Options options;

    protected <T> ParameterizedType createResponseType(IResponse<T> response) {
        Type[] genericInterfaces = response.getClass().getGenericInterfaces();
        if (genericInterfaces.length > 0 && genericInterfaces[0] instanceof ParameterizedType) {
            Type genericInterface = ((ParameterizedType) genericInterfaces[0]).getActualTypeArguments()[0];
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{genericInterface});
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
    }

    protected String prepareUrl(String url) {
        if (options != null) {
            // Options carries no interceptor, so a set options object cannot be applied
            throw new NullPointerException();
        }
        return url;
    }

    protected <T> ParameterizedType createListResponseType(IResponse<T> response) {
        if (response.getClass().getGenericInterfaces().length > 0 && response.getClass().getGenericInterfaces()[0] instanceof ParameterizedType) {
            List<GenericTypeResolver.Position> positions = new ArrayList<>();
            positions.add(new GenericTypeResolver.Position(0, 0));
            positions.add(new GenericTypeResolver.Position(1, 0));
            Class<?> genericInterface = GenericTypeResolver.getTypeArgument(response, 0, positions);
            ParameterizedTypeImpl listParameterizedType = new ParameterizedTypeImpl(List.class, new Class[]{genericInterface});
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{listParameterizedType});
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
    }

    protected HashMap<String, String> prepareParams(HashMap<String, String> params) {
        if (options != null) {
            // Options carries no interceptor, so a set options object cannot be applied
            throw new NullPointerException();
        }
        return params;
    }
}
